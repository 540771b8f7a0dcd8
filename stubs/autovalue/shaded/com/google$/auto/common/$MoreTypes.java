package autovalue.shaded.com.google$.auto.common;

import autovalue.shaded.com.google$.common.base.$Equivalence;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

/** Stand-in for shaded auto-common's MoreTypes: asTypeElement and an equivalence by toString(). */
public final class $MoreTypes {
  private static final $Equivalence EQUIVALENCE =
      new $Equivalence() {
        @Override
        protected boolean doEquivalent(Object a, Object b) {
          // Equal toString() text makes two types equivalent here; auto-common instead compares
          // the types' structure.
          return a.toString().equals(b.toString());
        }

        @Override
        protected int doHash(Object t) {
          return t.toString().hashCode();
        }
      };

  public static TypeElement asTypeElement(TypeMirror t) {
    TypeKind k = t.getKind();
    if (k == TypeKind.DECLARED || k == TypeKind.ERROR) {
      Element e = ((DeclaredType) t).asElement();
      if (e instanceof TypeElement) {
        return (TypeElement) e;
      }
    }
    throw new IllegalArgumentException(t + " is not a type element");
  }

  public static $Equivalence equivalence() {
    return EQUIVALENCE;
  }
}
