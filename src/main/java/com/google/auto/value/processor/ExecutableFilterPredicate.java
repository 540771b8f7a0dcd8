/*
 * Predicate over ExecutableElement whose test picks one of three static checks by kind, each given
 * the owner object, a context object and the method. Kind 0 casts owner to
 * PropertyBuilderClassifier and context to TypeElement for isMethodInType. Kind 1 uses
 * AutoBuilderProcessor with a TypeElement for isMethodForType. Any other kind uses
 * AutoBuilderProcessor with an $ImmutableSet for isMethodInSet. and, negate and or defer to the
 * library's default combinators.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;

public final class ExecutableFilterPredicate implements Predicate {
  // Selects which of the three tests below this instance runs.
  public final int kind;
  /**
   * Owner and context are held as Object so one class serves all kinds. They must match the casts
   * of the chosen kind, and this is checked only when test runs.
   */
  public final Object owner;
  public final Object context;

  public ExecutableFilterPredicate(Object owner, Object context, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final Predicate and(Predicate predicate) {
    return Predicate$_CC.$default$and(this, predicate);
  }

  @Override
  public final Predicate negate() {
    return Predicate$_CC.$default$negate(this);
  }

  @Override
  public final Predicate or(Predicate predicate) {
    return Predicate$_CC.$default$or(this, predicate);
  }

  @Override
  public final boolean test(Object t) {
    switch (kind) {
      case 0: {
        ExecutableElement method = (ExecutableElement) t;
          return (
              PropertyBuilderClassifier.isMethodInType(
            (PropertyBuilderClassifier) owner,
            (TypeElement) context,
            method));
      }
      case 1: {
        ExecutableElement method = (ExecutableElement) t;
          return (
              AutoBuilderProcessor.isMethodForType(
            (AutoBuilderProcessor) owner,
            (TypeElement) context,
            method));
      }
      default: {
        ExecutableElement method = (ExecutableElement) t;
          return (
              AutoBuilderProcessor.isMethodInSet(
            (AutoBuilderProcessor) owner,
            ($ImmutableSet) context,
            method));
      }
    }
  }
}
