package com.google.auto.value.processor;

import javax.lang.model.AnnotatedConstruct;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Name;

/** Sorts a builder's abstract methods into setters, property builders, getters and build. TODO(builder). */
abstract class BuilderMethodClassifier {
  static boolean isBuilderName(Name name) {
    return false;
  }

  static Object annotatedConstructKind(AnnotatedConstruct construct) {
    return null;
  }

  static Object annotationMirrorKind(AnnotationMirror mirror) {
    return null;
  }

  static Object processStringPair(String first, String second) {
    return null;
  }

  static void a(BuilderMethodClassifier classifier, String methodName, PropertyBuilderClassifier.PropertyBuilder propertyBuilder) {}

  static boolean f(BuilderMethodClassifier classifier, String name) {
    return false;
  }
}
