package j$.util.stream;

/** Stand-in for the desugared library's j$ Stream: map, filter, collect. */
public interface Stream {
  Stream map(java.util.function.Function f);

  Stream filter(java.util.function.Predicate p);

  Object collect(java.util.stream.Collector c);
}
