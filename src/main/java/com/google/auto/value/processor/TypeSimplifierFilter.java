package com.google.auto.value.processor;

import javax.lang.model.type.TypeMirror;

/** Tells the types whose values need no null check and compare with {@code ==}. */
final class TypeSimplifierFilter {
  private TypeSimplifierFilter() {}

  static boolean isSimpleType(TypeMirror type) {
    return type.getKind().isPrimitive();
  }
}
