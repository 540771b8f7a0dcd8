package autovalue.shaded.com.google$.common.collect;

import java.util.Objects;

/** Stand-in for shaded Guava's ImmutableList: an unmodifiable list without nulls. */
public final class $ImmutableList extends java.util.AbstractList {
  private final Object[] a;

  private $ImmutableList(Object[] a) {
    for (Object x : a) {
      Objects.requireNonNull(x);
    }
    this.a = a;
  }

  public static $ImmutableList of(Object... elements) {
    return new $ImmutableList(elements.clone());
  }

  @Override
  public Object get(int i) {
    return a[i];
  }

  @Override
  public int size() {
    return a.length;
  }
}
