package autovalue.shaded.com.google$.common.collect;

import java.util.stream.Stream;

/** Stand-in for shaded Guava's Streams: stream of a j$ Optional. */
public final class $Streams {
  public static Stream stream(j$.util.Optional o) {
    return o.isPresent() ? Stream.of(o.get()) : Stream.empty();
  }
}
