package autovalue.shaded.com.google$.common.base;

/** Stand-in for shaded Guava's Equivalence: doEquivalent, doHash and wrap. */
public abstract class $Equivalence {
  protected abstract boolean doEquivalent(Object a, Object b);

  protected abstract int doHash(Object t);

  public final Wrapper wrap(Object t) {
    return new Wrapper(this, t);
  }

  /** A value whose equals and hashCode go through an equivalence. */
  public static final class Wrapper {
    private final $Equivalence eq;
    private final Object ref;

    Wrapper($Equivalence eq, Object ref) {
      this.eq = eq;
      this.ref = ref;
    }

    public Object get() {
      return ref;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Wrapper)) {
        return false;
      }
      Wrapper w = (Wrapper) o;
      return eq.equals(w.eq)
          && (ref == w.ref || ref != null && w.ref != null && eq.doEquivalent(ref, w.ref));
    }

    @Override
    public int hashCode() {
      return ref == null ? 0 : eq.doHash(ref);
    }
  }
}
