package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

/**
 * Predicate with one behaviour only. Every kind value, whatever it is, tests the input through
 * BuilderMethodClassifier.f with the stored classifier.
 */
public final class s implements Predicate {
  public final int b;
  public final BuilderMethodClassifier c;

  public s(BuilderMethodClassifier builder, int kind) {
    b = kind;
    this.c = builder;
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
        default:
           // Input that is not a String throws ClassCastException.
           return BuilderMethodClassifier.f(c, (String) object);
    }
  }
}
