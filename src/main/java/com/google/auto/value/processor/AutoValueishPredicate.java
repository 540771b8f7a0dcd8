/*
 * Turns two static type-element tests on AutoValueishProcessor into a Predicate object. The
 * processor given at construction is passed as the first argument on every call. Kind 0 runs
 * isCandidateType, and every other kind runs isGeneratedType.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.TypeElement;

/** A predicate on type elements, selected by {@code kind}, evaluated with the given processor. */
public final class AutoValueishPredicate implements Predicate {

  public final int kind;
  public final AutoValueishProcessor processor;

  public AutoValueishPredicate(AutoValueishProcessor processor, int kind) {
    this.kind = kind;
    this.processor = processor;
  }

  @Override
  public Predicate and(Predicate predicate) {
    // and, negate and or are not written here but are handed to the Predicate$_CC helpers, which
    // combine this object's test with the other predicate.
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
  public boolean test(Object input) {
    // Only 0 selects the candidate test; 1, -1 or any other value falls to isGeneratedType. The
    // input must be a TypeElement, or the cast in the helper throws ClassCastException.
    switch (kind) {
      case 0:
        return isCandidateType(input);
      default:
        return isGeneratedType(input);
    }
  }

  private boolean isCandidateType(Object input) {
    return AutoValueishProcessor.isCandidateType(processor, (TypeElement) input);
  }

  private boolean isGeneratedType(Object input) {
    return AutoValueishProcessor.isGeneratedType(processor, (TypeElement) input);
  }
}
