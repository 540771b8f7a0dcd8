package j$.util.function;

/** Stand-in for the desugared library's j$ Function: java Function with j$ andThen/compose. */
public interface Function extends java.util.function.Function {
  Object apply(Object x);

  Function andThen(Function g);

  Function compose(Function g);
}
