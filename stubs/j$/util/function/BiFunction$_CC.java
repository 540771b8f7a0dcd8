package j$.util.function;

/** Stand-in for the desugared library's j$ BiFunction$-CC: default-method helper of BiFunction. */
public final class BiFunction$_CC {
  public static BiFunction $default$andThen(BiFunction bf, Function f) {
    return new B(bf, f);
  }

  /** (x, y) -> g(h(x, y)). */
  private static final class B implements BiFunction {
    private final BiFunction h;
    private final Function g;

    B(BiFunction h, Function g) {
      this.h = h;
      this.g = g;
    }

    public Object apply(Object x, Object y) {
      return g.apply(h.apply(x, y));
    }

    public BiFunction andThen(Function f) {
      return $default$andThen(this, f);
    }
  }
}
