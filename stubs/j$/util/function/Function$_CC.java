package j$.util.function;

/** Stand-in for the desugared library's j$ Function$-CC: default-method helpers of Function. */
public final class Function$_CC {
  /**
   * A null g is not rejected here, unlike Function.andThen; it fails only at apply.
   */
  public static Function $default$andThen(Function f, Function g) {
    return new F(f, g);
  }

  public static Function $default$compose(Function f, Function g) {
    return new F(g, f);
  }

  /** x -> b(a(x)). */
  private static final class F implements Function {
    private final Function a, b;

    F(Function a, Function b) {
      this.a = a;
      this.b = b;
    }

    public Object apply(Object x) {
      return b.apply(a.apply(x));
    }

    public Function andThen(Function g) {
      return $default$andThen(this, g);
    }

    public Function compose(Function g) {
      return $default$compose(this, g);
    }
  }
}
