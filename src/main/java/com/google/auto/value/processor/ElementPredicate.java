/*
 * Wraps static boolean tests from several processor classes as Predicate objects, so they can be
 * passed to filters. The kind chosen at construction picks the test inside test, which casts the
 * input to the type that test needs; an input of the wrong type throws ClassCastException. Kinds
 * 19 to 22 are worked out here as presence checks, and every other kind forwards to a helper
 * elsewhere. The shared constants cover every kind from 0 to 22.
 */
package com.google.auto.value.processor;

import com.google.auto.value.extension.AutoValueExtension;

import j$.util.Optional;
import j$.util.function.Predicate;
import j$.util.function.Predicate$_CC;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/**
 * Predicate implementations, selected by {@code kind}; any kind outside 0 to 21 acts as the last
 * one.
 */
public final class ElementPredicate implements Predicate {

  /**
   * Shared instances whose behaviour follows only the number; kinds 21 and 22 are declared among
   * the others, out of numeric order.
   */
  public static final ElementPredicate IS_VALUE_TYPE = new ElementPredicate(0);
  public static final ElementPredicate IS_PREFIXED_GETTER = new ElementPredicate(1);
  public static final ElementPredicate HAS_PROPERTY_ANNOTATION = new ElementPredicate(2);
  public static final ElementPredicate IS_BUILDER_NAME = new ElementPredicate(3);
  public static final ElementPredicate IS_BUILDER_TYPE = new ElementPredicate(4);
  public static final ElementPredicate IS_BUILDER_EXECUTABLE = new ElementPredicate(5);
  public static final ElementPredicate IS_BUILDER_PROPERTY = new ElementPredicate(6);
  public static final ElementPredicate IS_PROPERTY_BUILDER_TYPE = new ElementPredicate(7);
  public static final ElementPredicate IS_NON_NULL_TYPE = new ElementPredicate(8);
  public static final ElementPredicate IS_NULLABLE_ANNOTATION = new ElementPredicate(9);
  /**
   * Kind 21 only checks that the TypeMirror is non-null.
   */
  public static final ElementPredicate IS_PRESENT_TYPE = new ElementPredicate(21);
  public static final ElementPredicate IS_PROPERTY_SETTER = new ElementPredicate(10);
  /**
   * 22 has no case of its own and lands in the default branch, the non-null check on an
   * ExecutableElement.
   */
  public static final ElementPredicate IS_PRESENT_EXECUTABLE = new ElementPredicate(22);
  public static final ElementPredicate IS_PROPERTY_GETTER = new ElementPredicate(11);
  public static final ElementPredicate IS_PROPERTY_ACCESSOR = new ElementPredicate(12);
  public static final ElementPredicate IS_SIMPLE_TYPE = new ElementPredicate(13);
  public static final ElementPredicate IS_AUTO_ANNOTATION = new ElementPredicate(14);
  public static final ElementPredicate IS_AUTO_BUILDER = new ElementPredicate(15);
  public static final ElementPredicate IS_AUTO_ONE_OF = new ElementPredicate(16);
  public static final ElementPredicate IS_AUTO_ONE_OF_ELEMENT = new ElementPredicate(17);
  public static final ElementPredicate IS_EXTENSION_ANNOTATED = new ElementPredicate(18);
  /**
   * Kinds 19 and 20 run the same code, Optional.isPresent, so these two constants always give
   * equal results.
   */
  public static final ElementPredicate IS_PRESENT_OPTIONAL = new ElementPredicate(19);
  public static final ElementPredicate IS_PRESENT_OPTIONAL_OTHER = new ElementPredicate(20);

  public final int kind;

  public ElementPredicate(int kind) {
    this.kind = kind;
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
  public boolean test(Object input) {
    // Each case casts the input before calling the private helper, and the helper casts it again
    // to the same type, so only the first cast can fail.
    switch (kind) {
      case 0:
        return isValueType((TypeElement) input);
      case 1:
        return isPrefixedGetter((ExecutableElement) input);
      case 2:
        return hasPropertyAnnotation((AnnotationMirror) input);
      case 3:
        return isBuilderName((Name) input);
      case 4:
        return isBuilderTypeMirror((TypeMirror) input);
      case 5:
        return isBuilderExecutable((ExecutableElement) input);
      case 6:
        // Kinds 6 and 7 take an AutoValueishProcessor.Property and call BuilderSpec.Builder
        // directly, with no private method in between.
        return BuilderSpec.Builder.isBuilderProperty((AutoValueishProcessor.Property) input);
      case 7:
        return BuilderSpec.Builder.isPropertyBuilderType((AutoValueishProcessor.Property) input);
      case 8:
        return isNonNullTypeMirror((TypeMirror) input);
      case 9:
        return isNullableAnnotation((AnnotationMirror) input);
      case 10:
        return isPropertyBuilderSetter((ExecutableElement) input);
      case 11:
        return isPropertyBuilderGetter((ExecutableElement) input);
      case 12:
        return isPropertyBuilderAccessor((ExecutableElement) input);
      case 13:
        return isSimpleType((TypeMirror) input);
      case 14:
        return isAutoAnnotationElement((Element) input);
      case 15:
        return isAutoBuilderExecutable((ExecutableElement) input);
      case 16:
        return isAutoOneOfExecutable((ExecutableElement) input);
      case 17:
        return isAutoOneOfElement((Element) input);
      case 18:
        // Kind 18 takes an AutoValueExtension and leaves the decision to
        // AutoValueProcessor.testExtension.
        return AutoValueProcessor.testExtension((AutoValueExtension) input);
      case 19:
        // The cast is to the imported j$.util.Optional, not java.util.Optional, so a
        // java.util.Optional input throws ClassCastException.
        return ((Optional) input).isPresent();
      case 20:
        return ((Optional) input).isPresent();
      case 21:
        return isPresentType((TypeMirror) input);
      // Reached by every kind outside 0 to 21, including negative values.
      default:
        return isPresentExecutable((ExecutableElement) input);
    }
  }

  private boolean isAutoAnnotationElement(Object input) {
    return AutoAnnotationProcessor.isAutoAnnotationElement((Element) input);
  }

  private boolean isAutoBuilderExecutable(Object input) {
    return AutoBuilderProcessor.isAutoBuilderExecutable((ExecutableElement) input);
  }

  private boolean isAutoOneOfExecutable(Object input) {
    return AutoOneOfProcessor.isAutoOneOfExecutable((ExecutableElement) input);
  }

  private boolean isAutoOneOfElement(Object input) {
    return AutoOneOfProcessor.isAutoOneOfElement((Element) input);
  }

  private boolean isValueType(Object input) {
    return AutoValueishProcessor.isValueType((TypeElement) input);
  }

  private boolean isPrefixedGetter(Object input) {
    return AutoValueishProcessor.isPrefixedGetter((ExecutableElement) input);
  }

  private boolean hasPropertyAnnotation(Object input) {
    return AutoValueishProcessor.hasPropertyAnnotation((AnnotationMirror) input);
  }

  private boolean isBuilderName(Object input) {
    return BuilderMethodClassifier.isBuilderName((Name) input);
  }

  private boolean isBuilderTypeMirror(Object input) {
    return BuilderSpec.Builder.isBuilderTypeMirror((TypeMirror) input);
  }

  private boolean isBuilderExecutable(Object input) {
    return BuilderSpec.Builder.isBuilderExecutable((ExecutableElement) input);
  }

  private boolean isNonNullTypeMirror(Object input) {
    return EclipseHack.isNonNullTypeMirror((TypeMirror) input);
  }

  private boolean isNullableAnnotation(Object input) {
    return Nullables.isNullableAnnotation((AnnotationMirror) input);
  }

  private boolean isPresentType(Object input) {
    // A null input passes the cast, because casting null always succeeds, and gives false; every
    // non-null TypeMirror gives true.
    return ((TypeMirror) input) != null;
  }

  private boolean isPropertyBuilderSetter(Object input) {
    return PropertyBuilderClassifier.isPropertyBuilderSetter((ExecutableElement) input);
  }

  private boolean isPresentExecutable(Object input) {
    // Same presence rule as isPresentType: false for null and true for any non-null
    // ExecutableElement.
    return ((ExecutableElement) input) != null;
  }

  private boolean isPropertyBuilderGetter(Object input) {
    return PropertyBuilderClassifier.isPropertyBuilderGetter((ExecutableElement) input);
  }

  private boolean isPropertyBuilderAccessor(Object input) {
    return PropertyBuilderClassifier.isPropertyBuilderAccessor((ExecutableElement) input);
  }

  private boolean isSimpleType(Object input) {
    // Kind 13 leaves the decision to TypeSimplifierFilter.isSimpleType.
    return TypeSimplifierFilter.isSimpleType((TypeMirror) input);
  }
}
