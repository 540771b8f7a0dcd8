package autovalue.shaded.com.google$.auto.common;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;

/** Stand-in for shaded auto-common's MoreElements: asType. */
public final class $MoreElements {
  public static TypeElement asType(Element e) {
    ElementKind k = e.getKind();
    if (!k.isClass() && !k.isInterface()) {
      throw new IllegalArgumentException(e + " is not a type element");
    }
    return (TypeElement) e;
  }
}
