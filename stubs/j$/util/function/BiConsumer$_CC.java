package j$.util.function;

/** Stand-in for the desugared library's j$ BiConsumer$-CC: default-method helper of BiConsumer. */
public final class BiConsumer$_CC {
  public static BiConsumer $default$andThen(final BiConsumer a, final BiConsumer b) {
    return new BiConsumer() {
      public void accept(Object x, Object y) {
        a.accept(x, y);
        b.accept(x, y);
      }

      public BiConsumer andThen(BiConsumer d) {
        return $default$andThen(this, d);
      }
    };
  }
}
