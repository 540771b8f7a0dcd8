/*
 * Binds a Generator and a TypeMirror so that MemoizeExtension.Generator.overridesMethod can be
 * used as a Predicate over method elements, for instance in a stream filter.
 */
package com.google.auto.value.extension.memoized.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

public final class OverridePredicate implements Predicate {
  public final MemoizeExtension.Generator generator;
  public final TypeMirror type;

  public OverridePredicate(MemoizeExtension.Generator generator, TypeMirror type) {
    this.generator = generator;
    this.type = type;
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
  public final boolean test(Object method) {
    // The bound generator and type are passed ahead of the tested method, which must be an
    // ExecutableElement or the cast throws.
    return MemoizeExtension.Generator.overridesMethod(generator, type, (ExecutableElement) method);
  }
}
