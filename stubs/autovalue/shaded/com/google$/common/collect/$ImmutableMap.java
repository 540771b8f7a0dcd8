package autovalue.shaded.com.google$.common.collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for shaded Guava's ImmutableMap: an unmodifiable ordered map without nulls. */
public class $ImmutableMap extends java.util.AbstractMap {
  private final Map m;

  $ImmutableMap(Map src) {
    Map t = new LinkedHashMap();
    for (Object o : src.entrySet()) {
      Map.Entry e = (Map.Entry) o;
      t.put(Objects.requireNonNull(e.getKey()), Objects.requireNonNull(e.getValue()));
    }
    m = Collections.unmodifiableMap(t);
  }

  public static $ImmutableMap copyOf(Map m) {
    return m instanceof $ImmutableMap ? ($ImmutableMap) m : new $ImmutableMap(m);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Set entrySet() {
    return m.entrySet();
  }

  @Override
  public Object get(Object k) {
    return m.get(k);
  }

  /** Collects entries in order; a key given twice is an error. */
  public static class Builder {
    private final Map m = new LinkedHashMap();

    public Builder put(Object k, Object v) {
      // A repeated key throws here at put, whereas Guava's builder throws only when build() is
      // called.
      if (m.put(Objects.requireNonNull(k), Objects.requireNonNull(v)) != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + k);
      }
      return this;
    }

    public $ImmutableMap build() {
      return new $ImmutableMap(m);
    }
  }
}
