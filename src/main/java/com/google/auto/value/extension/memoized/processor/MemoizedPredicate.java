/*
 * Packs seven boolean checks into one Predicate class, selected by the integer kind fixed at
 * construction. test() switches on kind, and a private helper casts the argument to a Name,
 * ExecutableElement, AnnotationMirror or TypeElement. The helper then delegates to a static check
 * in MemoizeExtension, MemoizeExtension.Generator or MemoizedValidator. The constants hold only
 * their kind, so one instance can serve any number of filters.
 */
package com.google.auto.value.extension.memoized.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;

public final class MemoizedPredicate implements Predicate {
  /**
   * Each constructor argument is the switch case test() runs, so changing a number changes the
   * check that a named constant performs.
   */
  public static final MemoizedPredicate IS_GENERATOR_ANNOTATION = new MemoizedPredicate(0);
  public static final MemoizedPredicate IS_MEMOIZABLE = new MemoizedPredicate(1);
  public static final MemoizedPredicate IS_OVERRIDABLE = new MemoizedPredicate(2);
  public static final MemoizedPredicate IS_ELIGIBLE_METHOD = new MemoizedPredicate(3);
  public static final MemoizedPredicate IS_MEMOIZE_NAME = new MemoizedPredicate(4);
  public static final MemoizedPredicate IS_MEMOIZE_METHOD = new MemoizedPredicate(5);
  public static final MemoizedPredicate IS_VALID_TYPE = new MemoizedPredicate(6);

  // Selects which check test() performs.
  public final int kind;

  public MemoizedPredicate(int kind) {
    this.kind = kind;
  }

  private final boolean isMemoizeName(Object object) {
    return MemoizeExtension.isMemoizeName((Name) object);
  }

  private final boolean isMemoizeMethod(Object object) {
    return MemoizeExtension.isMemoizeMethod((ExecutableElement) object);
  }

  private final boolean isGeneratorAnnotation(Object object) {
    return MemoizeExtension.Generator.isGeneratorAnnotation((AnnotationMirror) object);
  }

  private final boolean isMemoizable(Object object) {
    return MemoizeExtension.Generator.isMemoizable((ExecutableElement) object);
  }

  private final boolean isOverridable(Object object) {
    return MemoizeExtension.Generator.isOverridable((ExecutableElement) object);
  }

  private final boolean isEligibleMethod(Object object) {
    return MemoizeExtension.Generator.isEligibleMethod((ExecutableElement) object);
  }

  private final boolean isValidType(Object type) {
    // The argument must be a TypeElement, or the cast throws ClassCastException.
    return MemoizedValidator.isValidType((TypeElement) type);
  }

  @Override
  public final Predicate and(Predicate predicate) {
    // The composites from and and or evaluate this check first and skip the other one when this
    // result already decides the outcome, as the Predicate contract specifies.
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
  public final boolean test(Object object) {
    switch (kind) {
      case 0:
        return isGeneratorAnnotation(object);
      case 1:
        return isMemoizable(object);
      case 2:
        return isOverridable(object);
      case 3:
        return isEligibleMethod(object);
      case 4:
        return isMemoizeName(object);
      case 5:
        return isMemoizeMethod(object);
      // Kind 6 and any other int outside 0 to 5 end here, so new MemoizedPredicate(-1) also checks
      // type validity.
      default:
        return isValidType(object);
    }
  }
}
