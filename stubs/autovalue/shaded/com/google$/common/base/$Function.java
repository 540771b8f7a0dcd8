package autovalue.shaded.com.google$.common.base;

/** Stand-in for shaded Guava's Function: a j$ Function. */
public interface $Function extends j$.util.function.Function {}
