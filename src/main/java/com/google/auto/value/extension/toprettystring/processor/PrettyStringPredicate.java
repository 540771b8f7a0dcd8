/*
 * Packs three boolean checks into one Predicate class, selected by kind. Kind 0 asks whether an
 * annotation mirror passes ExtensionClassTypeSpecBuilder.isExtensionAnnotation, and the others ask
 * whether a method element passes ToPrettyStringMethods.isPrettyStringMethod or
 * isPrettyStringHelper. test() casts the argument and forwards it to the chosen static check.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;

/**
 * Predicates used by the {@link ToPrettyStringExtension}, selected by kind.
 */
public final class PrettyStringPredicate implements Predicate {
  /**
   * The argument is the case test() runs; kind 0 expects an AnnotationMirror, and kinds 1 and 2
   * expect an ExecutableElement.
   */
  public static final PrettyStringPredicate IS_EXTENSION_ANNOTATION = new PrettyStringPredicate(0);
  public static final PrettyStringPredicate IS_PRETTY_STRING_METHOD = new PrettyStringPredicate(1);
  public static final PrettyStringPredicate IS_PRETTY_STRING_HELPER = new PrettyStringPredicate(2);

  // Selects which check test() performs.
  public final int kind;

  public PrettyStringPredicate(int kind) {
    this.kind = kind;
  }

  private final boolean isExtensionAnnotation(Object annotation) {
    return ExtensionClassTypeSpecBuilder.isExtensionAnnotation((AnnotationMirror) annotation);
  }

  private final boolean isPrettyStringMethod(Object method) {
    return ToPrettyStringMethods.isPrettyStringMethod((ExecutableElement) method);
  }

  private final boolean isPrettyStringHelper(Object method) {
    return ToPrettyStringMethods.isPrettyStringHelper((ExecutableElement) method);
  }

  @Override
  public final Predicate and(Predicate predicate) {
    // The composites from and and or come from the Predicate$_CC defaults; they test this check
    // first and skip the other one once the outcome is decided.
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
        return isExtensionAnnotation(object);
      case 1:
        return isPrettyStringMethod(object);
      default:
        // Kind 2 and any other int besides 0 and 1 reach this branch.
        return isPrettyStringHelper(object);
    }
  }
}
