package j$.util.function;

/** Stand-in for the desugared library's j$ BiConsumer: java BiConsumer with a j$ andThen. */
public interface BiConsumer extends java.util.function.BiConsumer {
  void accept(Object x, Object y);

  BiConsumer andThen(BiConsumer after);
}
