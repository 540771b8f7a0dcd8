/*
 * Predicate over ExecutableElement that passes a fixed int count, set at construction, with the
 * method to one of three static checks chosen by kind. Kind 0 uses
 * PropertyBuilderClassifier.matchesParameterCount, kind 1 uses
 * PropertyBuilderClassifier.matchesMethod, and every other kind uses
 * AutoBuilderProcessor.hasParameterCount.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;

public final class ExecutablePredicate implements Predicate {
  // Selects which of the three tests below this instance runs.
  public final int kind;
  /**
   * The same value goes to whichever check kind picks. The constructor takes count before kind, so
   * new ExecutablePredicate(2, 0) tests with count 2 under kind 0.
   */
  public final int count;

  public ExecutablePredicate(int count, int kind) {
    this.kind = kind;
    this.count = count;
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
            PropertyBuilderClassifier.matchesParameterCount(
              count,
              method));
      }
      case 1: {
        ExecutableElement method = (ExecutableElement) t;
        return (
          PropertyBuilderClassifier.matchesMethod(
            count,
            method));
      }
      default: {
        ExecutableElement method = (ExecutableElement) t;
          return (
              AutoBuilderProcessor.hasParameterCount(count, method));
      }
    }
  }
}
