package com.google.auto.value.processor;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;

/** Classifies {@code fooBuilder()} methods of a builder. TODO(builder). */
final class PropertyBuilderClassifier {
  static Object propertyBuilderGetter(ExecutableElement method) {
    return null;
  }

  static boolean isPropertyBuilderSetter(ExecutableElement method) {
    return false;
  }

  static boolean isPropertyBuilderGetter(ExecutableElement method) {
    return false;
  }

  static boolean isPropertyBuilderAccessor(ExecutableElement method) {
    return false;
  }

  static boolean isMethodInType(PropertyBuilderClassifier classifier, TypeElement type, ExecutableElement method) {
    return false;
  }

  static ExecutableElement mergeMethods(ExecutableElement first, ExecutableElement second) {
    return first;
  }

  static boolean matchesParameterCount(int count, ExecutableElement method) {
    return false;
  }

  static boolean matchesMethod(int count, ExecutableElement method) {
    return false;
  }

  static boolean c(PropertyBuilderClassifier classifier, DeclaredType type, TypeMirror builderType, ExecutableElement method) {
    return false;
  }

  static boolean d(TypeElement type, ExecutableElement method) {
    return false;
  }

  /** A property builder method. */
  public static class PropertyBuilder {
    static Object propertyBuilderName(VariableElement parameter) {
      return null;
    }

    public Object getPropertyBuilderMethod() {
      return null;
    }
  }
}
