package j$.util.function;

/** Stand-in for the desugared library's j$ Consumer: java Consumer with a j$ andThen. */
public interface Consumer extends java.util.function.Consumer {
  void accept(Object x);

  Consumer andThen(Consumer d);
}
