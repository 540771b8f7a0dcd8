/*
 * Packs five predicates into one class: the int code given to the constructor decides which static
 * check test calls, and how the stored operand and the tested object are cast. TypeEncoder's
 * visitor, for example, builds one with code 3 and itself as operand, so test asks isWritten
 * whether an annotation mirror should be printed before a type.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

public final class OperandPredicate implements Predicate {

  public final int kind;
  /**
   * Its type depends on the code: a BuilderSpec.Builder for 0, AutoValueOrBuilderTemplateVars for
   * 1, a TypeElement for 2, the encoding visitor for 3, an $ImmutableMap for 4 and a TypeMirror
   * for the rest. A mismatch is only found when test casts it.
   */
  public final  Object operand;

  public OperandPredicate(Object object, int kind) {
    this.kind = kind;
    this.operand = object;
  }

  private boolean returnsKind(Object object) {
    return AutoOneOfProcessor.returnsKind((TypeMirror) operand,(ExecutableElement)object);
  }

  private boolean isToBuilder(Object object) {
      return BuilderSpec.Builder.isToBuilder((BuilderSpec.Builder)operand,(ExecutableElement) object);
  }

  private boolean isDeclaredIn(Object object) {
    return PropertyBuilderClassifier.isDeclaredIn((TypeElement)operand,(ExecutableElement)object);
  }

  private boolean isWritten(Object object) {
    return TypeEncoder.AnnotatedEncodingTypeVisitor.isWritten((TypeEncoder.AnnotatedEncodingTypeVisitor)operand,
            (AnnotationMirror)object);
  }


  /**
   * and, negate and or build on test, so a combined predicate still dispatches on this object's
   * code.
   */
  @Override
  public Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  @Override
  public Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  @Override
  public Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }

  @Override
  public boolean test(Object object) {
    switch (kind) {
        case 0:
          return isToBuilder(object);
        case 1:
          // The input must be a Property. If operand is of the wrong type, the cast throws
          // ClassCastException.
          return BuilderSpec.Builder.isRequired((AutoValueOrBuilderTemplateVars)operand, (AutoValueishProcessor.Property) object);
        case 2:
          return isDeclaredIn(object);
        case 3:
           return  isWritten(object);
        // Here the tested object is a map entry, checked against the stored map.
        case 4:
          return AutoAnnotationProcessor.hasKey(($ImmutableMap)operand,(Map.Entry)object);
        // Every code outside 0 to 4 lands here and treats operand as a TypeMirror.
        default:
          return returnsKind(object);
    }
  }
}
