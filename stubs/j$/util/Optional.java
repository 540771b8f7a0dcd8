package j$.util;

/** Stand-in for the desugared library's j$ Optional: of, empty, isPresent, get. */
public final class Optional {
  /**
   * No equals or hashCode here, so two of(x) differ, unlike java.util.Optional.
   */
  private static final Optional EMPTY = new Optional(null);
  private final Object value;

  private Optional(Object value) {
    this.value = value;
  }

  public static Optional of(Object value) {
    return new Optional(java.util.Objects.requireNonNull(value));
  }

  public static Optional empty() {
    return EMPTY;
  }

  public boolean isPresent() {
    return value != null;
  }

  public Object get() {
    if (value == null) {
      throw new java.util.NoSuchElementException("No value present");
    }
    return value;
  }
}
