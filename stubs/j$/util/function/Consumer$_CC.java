package j$.util.function;

/** Stand-in for the desugared library's j$ Consumer$-CC: default-method helper of Consumer. */
public final class Consumer$_CC {
  public static Consumer $default$andThen(Consumer c, Consumer d) {
    return new C(c, d);
  }

  /** x -> { a(x); b(x); }. */
  private static final class C implements Consumer {
    private final Consumer a, b;

    C(Consumer a, Consumer b) {
      this.a = a;
      this.b = b;
    }

    public void accept(Object x) {
      a.accept(x);
      b.accept(x);
    }

    public Consumer andThen(Consumer d) {
      return $default$andThen(this, d);
    }
  }
}
