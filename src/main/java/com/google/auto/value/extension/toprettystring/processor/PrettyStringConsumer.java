package com.google.auto.value.extension.toprettystring.processor;

import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import autovalue.shaded.com.squareup.javapoet$.$TypeSpec;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import javax.lang.model.element.ExecutableElement;

/**
 * Either processes methods on a {@link ToPrettyStringExtension.ToPrettyStringImplementation}
 * (kind 0) or adds annotations to a {@code $TypeSpec.Builder} (any other kind); {@code target}
 * holds the object of the matching type.
 */
public final class PrettyStringConsumer implements Consumer {
  public final int kind;
  public final Object target;

  /**
   * Target comes first and kind second. The target's type must match the kind, because accept()
   * casts it and fails only when the first element arrives.
   */
  public PrettyStringConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private final void processMethod(Object method) {
    ToPrettyStringExtension.ToPrettyStringImplementation.processMethod(
        (ToPrettyStringExtension.ToPrettyStringImplementation) target, (ExecutableElement) method);
  }

  @Override
  public final void accept(Object object) {
    switch (kind) {
      case 0:
        processMethod(object);
        return;
      default:
        (($TypeSpec.Builder) target).addAnnotation(($AnnotationSpec) object);
        return;
    }
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
