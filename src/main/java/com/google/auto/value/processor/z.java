package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Predicate whose kind is fixed by which constructor is called, so b always matches the operand
 * types.
 */
public final class z implements Predicate {
  public final int b;

  public final Object d , e;

  public final DeclaredType c;

  /**
   * Sets code 0, where d is a BuilderSpec.Builder and e is a Types.
   */
  public z(BuilderSpec.Builder builder, Types types, DeclaredType declaredType) {
    this.b = 0;
    d = builder;
    this.e = types;
    this.c = declaredType;
  }

  /**
   * Sets code 1, where e holds the builder TypeMirror instead of a Types. The field c is the
   * DeclaredType in both constructors.
   */
  public z(PropertyBuilderClassifier pbc, DeclaredType declaredType, TypeMirror builderType) {
    this.b = 1;
    d = pbc;
    this.c = declaredType;
    this.e = builderType;
  }

  private boolean a(Object object) {
    return BuilderSpec.Builder.j((BuilderSpec.Builder)d,(Types) e,c,(ExecutableElement) object);
  }

  private boolean b(Object object) {
    return PropertyBuilderClassifier.c((PropertyBuilderClassifier)d,c,(TypeMirror)e,(ExecutableElement) object);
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
        return a(object);
      // Only code 1 reaches here, because the constructors set b to 0 or 1 and nothing else.
      default:
        return b(object);
    }
  }
}
