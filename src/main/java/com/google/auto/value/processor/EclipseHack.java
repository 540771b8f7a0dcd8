package com.google.auto.value.processor;

import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Reads methods and types through the compiler's own Types, so that they come out the same
 * whatever compiler runs.
 */
final class EclipseHack {
  final Types typeUtils;

  EclipseHack(Types typeUtils) {
    this.typeUtils = typeUtils;
  }

  /** The type's source form; a type the compiler could not resolve is taken as written. */
  static Object encodeEclipseType(TypeMirror type) {
    return type.getKind() == TypeKind.ERROR
        ? type.toString()
        : ElementFunction.FUNCTION_ENCODE_TYPE_MIRROR.apply(type);
  }

  /** Whether the type is a value's type: not void, not none. */
  static boolean isNonNullTypeMirror(TypeMirror type) {
    return type.getKind() != TypeKind.VOID && type.getKind() != TypeKind.NONE;
  }
}
