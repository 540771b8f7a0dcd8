package j$.util.function;

/** Stand-in for the desugared library's j$ IntPredicate$-CC: default-method helpers of IntPredicate. */
public final class IntPredicate$_CC {
  /**
   * A null q passes here, unlike IntPredicate.and and or, which throw at once; here it fails at
   * test, and only when test actually reaches q.
   */
  public static IntPredicate $default$and(IntPredicate p, IntPredicate q) {
    return new P(0, p, q);
  }

  public static IntPredicate $default$negate(IntPredicate p) {
    return new P(1, p, null);
  }

  public static IntPredicate $default$or(IntPredicate p, IntPredicate q) {
    return new P(2, p, q);
  }

  /** op 0: p && q, 1: !p, 2: p || q. */
  private static final class P implements IntPredicate {
    private final int op;
    private final IntPredicate p, q;

    P(int op, IntPredicate p, IntPredicate q) {
      this.op = op;
      this.p = p;
      this.q = q;
    }

    public boolean test(int x) {
      return op == 0 ? p.test(x) && q.test(x) : op == 1 ? !p.test(x) : p.test(x) || q.test(x);
    }

    public IntPredicate and(IntPredicate o) {
      return $default$and(this, o);
    }

    public IntPredicate negate() {
      return $default$negate(this);
    }

    public IntPredicate or(IntPredicate o) {
      return $default$or(this, o);
    }
  }
}
