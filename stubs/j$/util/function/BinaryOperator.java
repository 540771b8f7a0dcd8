package j$.util.function;

/** Stand-in for the desugared library's j$ BinaryOperator. */
public interface BinaryOperator extends BiFunction, java.util.function.BinaryOperator {}
