package autovalue.shaded.com.google$.common.collect;

import java.util.HashSet;
import java.util.Map;

/** Stand-in for shaded Guava's ImmutableBiMap: an immutable map whose values are unique. */
public final class $ImmutableBiMap extends $ImmutableMap {
  private $ImmutableBiMap(Map m) {
    super(m);
    if (new HashSet(values()).size() != size()) {
      throw new IllegalArgumentException("Duplicate values in " + m);
    }
  }

  public static $ImmutableBiMap copyOf(Map m) {
    return m instanceof $ImmutableBiMap ? ($ImmutableBiMap) m : new $ImmutableBiMap(m);
  }
}
