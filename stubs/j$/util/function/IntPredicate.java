package j$.util.function;

/** Stand-in for the desugared library's j$ IntPredicate: java IntPredicate with j$ and/negate/or. */
public interface IntPredicate extends java.util.function.IntPredicate {
  boolean test(int x);

  IntPredicate and(IntPredicate q);

  IntPredicate negate();

  IntPredicate or(IntPredicate q);
}
