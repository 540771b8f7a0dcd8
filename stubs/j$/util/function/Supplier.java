package j$.util.function;

/** Stand-in for the desugared library's j$ Supplier. */
public interface Supplier extends java.util.function.Supplier {
  Object get();
}
