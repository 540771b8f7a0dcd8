package com.google.auto.value.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Predicate whose kind is fixed by which constructor is called, so kind always matches the operand
 * types.
 */
public final class ReturnTypePredicate implements Predicate {
  public final int kind;

  public final Object target , argument;

  public final DeclaredType type;

  /**
   * Sets code 0, where target is a BuilderSpec.Builder and argument is a Types.
   */
  public ReturnTypePredicate(BuilderSpec.Builder builder, Types types, DeclaredType declaredType) {
    this.kind = 0;
    target = builder;
    this.argument = types;
    this.type = declaredType;
  }

  /**
   * Sets code 1, where argument holds the builder TypeMirror instead of a Types. The field type is
   * the DeclaredType in both constructors.
   */
  public ReturnTypePredicate(PropertyBuilderClassifier pbc, DeclaredType declaredType, TypeMirror builderType) {
    this.kind = 1;
    target = pbc;
    this.type = declaredType;
    this.argument = builderType;
  }

  private boolean returnsBuilder(Object object) {
    return BuilderSpec.Builder.returnsBuilder((BuilderSpec.Builder)target,(Types) argument,type,(ExecutableElement) object);
  }

  private boolean returnsType(Object object) {
    return PropertyBuilderClassifier.returnsType((PropertyBuilderClassifier)target,type,(TypeMirror)argument,(ExecutableElement) object);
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
    switch (kind) {
      case 0:
        return returnsBuilder(object);
      // Only code 1 reaches here, because the constructors set kind to 0 or 1 and nothing else.
      default:
        return returnsType(object);
    }
  }
}
