/*
 * Adapts MethodOverrider.hasMethodName to the Predicate interface, with the method name bound at
 * construction, so a stream of method elements can be filtered by name.
 */
package com.google.auto.value.extension.memoized.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;

public final class MethodNamePredicate implements Predicate {
  public final String methodName;

  public MethodNamePredicate(String methodName) {
    this.methodName = methodName;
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
  public final boolean test(Object elem) {
    // Each tested element must be an ExecutableElement, and the stored name is passed ahead of it.
    return MemoizeExtension.Generator.MethodOverrider.hasMethodName(methodName, (ExecutableElement) elem);
  }
}
