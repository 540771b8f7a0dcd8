package j$.util.function;

/** Stand-in for the desugared library's j$ BiConsumer: java BiConsumer with a default j$ andThen. */
public interface BiConsumer extends java.util.function.BiConsumer {
  void accept(Object x, Object y);

  default BiConsumer andThen(final BiConsumer after) {
    final BiConsumer first = this;
    return new BiConsumer() {
      public void accept(Object x, Object y) {
        first.accept(x, y);
        after.accept(x, y);
      }
    };
  }
}
