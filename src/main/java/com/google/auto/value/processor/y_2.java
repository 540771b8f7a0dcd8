package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/**
 * Predicate with one stored operand whose type depends on the code. Code 0 expects a
 * BuilderSpec.Builder, 1 AutoValueOrBuilderTemplateVars, 2 TypeElement, 3
 * TypeEncoder.AnnotatedEncodingTypeVisitor, 4 $ImmutableMap, and any other code TypeMirror.
 */
public final class y_2 implements Predicate {

  public final int b;
  public final  Object c;

  public y_2(Object object, int kind) {
    b = kind;
    this.c = object;
  }

  /**
   * Reached only through the default branch of test.
   */
  private boolean a(Object object) {
    return AutoOneOfProcessor.s((TypeMirror) c,(ExecutableElement)object);
  }

  private boolean b(Object object) {
      return BuilderSpec.Builder.g((BuilderSpec.Builder)c,(ExecutableElement) object);
  }

  private boolean c(Object object) {
    return PropertyBuilderClassifier.d((TypeElement)c,(ExecutableElement)object);
  }

  private boolean d(Object object) {
    return TypeEncoder.AnnotatedEncodingTypeVisitor.a((TypeEncoder.AnnotatedEncodingTypeVisitor)c,
            (AnnotationMirror)object);
  }


  @Override
  public Predicate and(Predicate predicate) {
    switch (b) {
        default:
          return Predicate$_CC.$default$and(this, predicate);
    }
  }

  @Override
  public Predicate negate() {
    switch (b) {
        default:
          return Predicate$_CC.$default$negate(this);
    }
  }

  @Override
  public Predicate or(Predicate predicate) {
    switch (b) {
        default:
          return Predicate$_CC.$default$or(this, predicate);
    }
  }

  @Override
  public boolean test(Object object) {
    switch (b) {
        case 0:
          return b(object);
        case 1:
          // The input must be a Property. If c is of the wrong type, the cast throws
          // ClassCastException.
          return BuilderSpec.Builder.d((AutoValueOrBuilderTemplateVars)c, (AutoValueishProcessor.Property) object);
        case 2:
          return c(object);
        case 3:
           return  d(object);
        case 4:
          return AutoAnnotationProcessor.d(($ImmutableMap)c,(Map.Entry)object);
        // Every code outside 0 to 4 lands here and treats c as a TypeMirror.
        default:
          return a(object);
    }
  }
}
