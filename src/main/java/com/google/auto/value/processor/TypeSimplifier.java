package com.google.auto.value.processor;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/** The shortest names that still mean a type in a generated class of the same package. */
final class TypeSimplifier {
  private TypeSimplifier() {}

  /** The class's name within its package, such as {@code Outer.Name}. */
  static Object simplifyTypeElement(TypeElement type) {
    Element enclosing = type.getEnclosingElement();
    return enclosing.getKind() == ElementKind.PACKAGE
        ? type.getSimpleName().toString()
        : simplifyTypeElement((TypeElement) enclosing) + "." + type.getSimpleName();
  }

  static Object simplifyTypeParameter(TypeParameterElement parameter) {
    return parameter.getSimpleName().toString();
  }

  /** The source form of the type's erasure, as {@code instanceof} needs it. */
  static Object erasure(Types types, TypeMirror type) {
    return ElementFunction.FUNCTION_ENCODE_TYPE.apply(types.erasure(type));
  }
}
