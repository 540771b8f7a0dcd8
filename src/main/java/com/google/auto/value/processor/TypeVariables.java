package com.google.auto.value.processor;

import java.util.Map;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.TypeVariable;

/** Type variables of methods, and types seen from a class that binds them. */
final class TypeVariables {
  private TypeVariables() {}

  /** The type parameters that the method declares. */
  static Object typeVariableOf(ExecutableElement method) {
    return method.getTypeParameters();
  }

  /** The return type of the method as a member of {@code type}, its type variables bound. */
  static Object memberReturnType(EclipseHack eclipseHack, DeclaredType type, ExecutableElement method) {
    return ((ExecutableType) eclipseHack.typeUtils.asMemberOf(type, method)).getReturnType();
  }

  /** What the map binds the type variable's name to, or the variable itself. */
  static Object substitute(Map map, TypeVariable variable) {
    return map.getOrDefault(variable.toString(), variable);
  }
}
