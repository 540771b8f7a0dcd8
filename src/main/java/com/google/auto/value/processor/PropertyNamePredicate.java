package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Predicate with one behaviour only. Every kind value, whatever it is, tests the input through
 * BuilderMethodClassifier.isProperty with the stored classifier.
 */
public final class PropertyNamePredicate implements Predicate {
  public final int kind;
  public final BuilderMethodClassifier classifier;

  public PropertyNamePredicate(BuilderMethodClassifier classifier, int kind) {
    this.kind = kind;
    this.classifier = classifier;
  }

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
    // Input that is not a String throws ClassCastException.
    return BuilderMethodClassifier.isProperty(classifier, (String) object);
  }
}
