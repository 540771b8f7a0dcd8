package j$.util.stream;

/** Stand-in for the desugared library's j$ Stream: what its callers use of a stream. */
public interface Stream {
  Object collect(java.util.stream.Collector c);
}
