package j$.util.function;

/** Stand-in for the desugared library's j$ Predicate: java Predicate with j$ and/negate/or. */
public interface Predicate extends java.util.function.Predicate {
  boolean test(Object x);

  Predicate and(Predicate q);

  Predicate negate();

  Predicate or(Predicate q);
}
