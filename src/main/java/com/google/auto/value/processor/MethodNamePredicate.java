/*
 * Predicate that tests against a name fixed at construction. Kind 0 treats the input as an
 * ExecutableElement and defers to AutoBuilderProcessor.isMethodNamed, while every other kind
 * compares the input itself to the name.
 */
package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;

public final class MethodNamePredicate implements Predicate {
  // Selects which of the two tests below this instance runs.
  public final int kind;
  public final String name;

  public MethodNamePredicate(String name, int kind) {
    this.kind = kind;
    this.name = name;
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
            AutoBuilderProcessor.isMethodNamed(name, method));
      }
      // Uses name.equals(t) with no cast, so with name "build" the input "build" gives true and
      // null gives false.
      default: {
        return (
          name.equals(t));
      }
    }
  }
}
