package j$.util.function;

/** Stand-in for the desugared library's j$ Predicate$-CC: default-method helpers of Predicate. */
public final class Predicate$_CC {
  /**
   * Null q goes unchecked here and fails only at test, unlike Java's Predicate.and/or, which throw
   * NullPointerException immediately.
   */
  public static Predicate $default$and(Predicate p, Predicate q) {
    return new P(0, p, q);
  }

  public static Predicate $default$negate(Predicate p) {
    return new P(1, p, null);
  }

  public static Predicate $default$or(Predicate p, Predicate q) {
    return new P(2, p, q);
  }

  /** op 0: p && q, 1: !p, 2: p || q. */
  private static final class P implements Predicate {
    private final int op;
    private final Predicate p, q;

    P(int op, Predicate p, Predicate q) {
      this.op = op;
      this.p = p;
      this.q = q;
    }

    public boolean test(Object x) {
      return op == 0 ? p.test(x) && q.test(x) : op == 1 ? !p.test(x) : p.test(x) || q.test(x);
    }

    public Predicate and(Predicate o) {
      return $default$and(this, o);
    }

    public Predicate negate() {
      return $default$negate(this);
    }

    public Predicate or(Predicate o) {
      return $default$or(this, o);
    }
  }
}
