/*
 * Adapts a JavaPoet type builder to the Consumer interface, so a stream of annotation specs can be
 * passed straight into it with one addAnnotation call per element.
 */
package com.google.auto.value.extension.memoized.processor;

import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import autovalue.shaded.com.squareup.javapoet$.$TypeSpec;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

/**
 * Adds each annotation it receives to the given type builder.
 */
public final class AnnotationAdder implements Consumer {
  public final $TypeSpec.Builder builder;

  public AnnotationAdder($TypeSpec.Builder builder) {
    this.builder = builder;
  }

  @Override
  public final void accept(Object annotation) {
    // The cast throws ClassCastException for anything other than an $AnnotationSpec.
    builder.addAnnotation(($AnnotationSpec) annotation);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
