package com.google.auto.value.processor;

import javax.lang.model.element.ExecutableElement;

/** The builder method classifier of {@code @AutoValue.Builder}. TODO(builder). */
final class BuilderMethodClassifierForAutoValue extends BuilderMethodClassifier {
  static Object g(ExecutableElement method) {
    return null;
  }
}
