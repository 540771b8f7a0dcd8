package j$.util.function;

/** Stand-in for the desugared library's j$ BiFunction: java BiFunction with a j$ andThen. */
public interface BiFunction extends java.util.function.BiFunction {
  Object apply(Object x, Object y);

  BiFunction andThen(Function g);
}
