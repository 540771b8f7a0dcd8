package j$.util.stream;

/** Stand-in for the desugared library's j$ Stream$VivifiedWrapper: a j$ Stream over a java one. */
public final class Stream$VivifiedWrapper implements Stream {
  private final java.util.stream.Stream s;

  private Stream$VivifiedWrapper(java.util.stream.Stream s) {
    this.s = s;
  }

  public static Stream convert(java.util.stream.Stream s) {
    return s == null ? null : new Stream$VivifiedWrapper(s);
  }

  public Object collect(java.util.stream.Collector c) {
    return s.collect(c);
  }
}
