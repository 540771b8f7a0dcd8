package autovalue.shaded.com.google$.common.collect;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/** Stand-in for shaded Guava's ImmutableSet: an unmodifiable insertion-ordered set without nulls. */
public final class $ImmutableSet extends java.util.AbstractSet {
  private final Set s;

  private $ImmutableSet(Collection c) {
    Set t = new LinkedHashSet();
    for (Object x : c) {
      t.add(Objects.requireNonNull(x));
    }
    s = Collections.unmodifiableSet(t);
  }

  /**
   * Guava's copyOf also accepts an Iterable, an Iterator or an array; this stub takes only a
   * Collection.
   */
  public static $ImmutableSet copyOf(Collection c) {
    return c instanceof $ImmutableSet ? ($ImmutableSet) c : new $ImmutableSet(c);
  }

  @Override
  public Iterator iterator() {
    return s.iterator();
  }

  @Override
  public int size() {
    return s.size();
  }

  @Override
  public boolean contains(Object o) {
    return s.contains(o);
  }
}
