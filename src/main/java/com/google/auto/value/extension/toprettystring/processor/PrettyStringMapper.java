/*
 * Packs thirteen single-argument conversions into one Function class, chosen by the integer kind
 * fixed at construction. apply() switches on kind and either forwards the cast input to a static
 * helper or unwraps a Guava Equivalence wrapper. The helpers live in
 * ExtensionClassTypeSpecBuilder, ToPrettyStringImplementation, a JavaPoet factory, or
 * auto-common's MoreTypes and MoreElements. The constants carry no state besides kind, so one
 * instance can back any number of stream mappings.
 */
package com.google.auto.value.extension.toprettystring.processor;

import autovalue.shaded.com.google$.auto.common.$MoreElements;
import autovalue.shaded.com.google$.auto.common.$MoreTypes;
import autovalue.shaded.com.google$.common.base.$Equivalence;
import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;
import autovalue.shaded.com.squareup.javapoet$.$TypeVariableName;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

/**
 * Mapping functions used by the {@link ToPrettyStringExtension}, selected by kind.
 */
public final class PrettyStringMapper implements Function {
  /**
   * The constructor argument is the case apply() runs and the constant names play no part, so
   * renumbering changes behavior.
   */
  public static final PrettyStringMapper EXTENSION_NAME_OF = new PrettyStringMapper(0);
  public static final PrettyStringMapper EXTENSION_VALUE_OF = new PrettyStringMapper(1);
  public static final PrettyStringMapper TYPE_PARAMETER_NAME_OF = new PrettyStringMapper(2);
  public static final PrettyStringMapper EXTENSION_TYPE_OF = new PrettyStringMapper(3);
  public static final PrettyStringMapper EXTENSION_ANNOTATION_OF = new PrettyStringMapper(4);
  public static final PrettyStringMapper PRETTY_CODE_OF = new PrettyStringMapper(5);
  public static final PrettyStringMapper ANNOTATION_SPEC_OF = new PrettyStringMapper(6);
  public static final PrettyStringMapper UNWRAP_TYPE = new PrettyStringMapper(7);
  public static final PrettyStringMapper ANNOTATION_SPEC_FROM_MIRROR = new PrettyStringMapper(8);
  public static final PrettyStringMapper TYPE_ELEMENT_OF = new PrettyStringMapper(9);
  public static final PrettyStringMapper TYPE_VARIABLE_OF = new PrettyStringMapper(10);
  public static final PrettyStringMapper ANNOTATION_SPEC_FOR = new PrettyStringMapper(11);
  public static final PrettyStringMapper TYPE_ELEMENT_FROM_ELEMENT = new PrettyStringMapper(12);

  // Selects which mapping apply() performs.
  public final int kind;

  public PrettyStringMapper(int kind) {
    this.kind = kind;
  }

  private final Object annotationSpecOf(Object d) {
    // Kinds 6, 8 and 11 all call $AnnotationSpec.get on an AnnotationMirror, so they give equal
    // results for the same input.
    return $AnnotationSpec.get((AnnotationMirror) d);
  }

  private final Object extensionValueOf(Object annotationValue) {
    return ExtensionClassTypeSpecBuilder.mapAnnotationValue((AnnotationValue) annotationValue);
  }

  private final Object unwrapType(Object input) {
    // The input must be a Guava $Equivalence.Wrapper holding a TypeMirror; if either cast fails,
    // ClassCastException is thrown.
    return (TypeMirror) (($Equivalence.Wrapper) input).get();
  }

  private final Object typeParameterNameOf(Object typeParameterElement) {
    return ExtensionClassTypeSpecBuilder.mapTypeParameter((TypeParameterElement) typeParameterElement);
  }

  private final Object annotationSpecFromMirror(Object input) {
    return $AnnotationSpec.get((AnnotationMirror) input);
  }

  private final Object typeElementOf(Object type) {
    // Kind 9 starts from a TypeMirror through MoreTypes.asTypeElement, while kind 12 starts from
    // an Element through MoreElements.asType; both yield a TypeElement but accept different
    // inputs.
    return $MoreTypes.asTypeElement((TypeMirror) type);
  }

  private final Object extensionTypeOf(Object type) {
    return ExtensionClassTypeSpecBuilder.mapTypeElement((TypeElement) type);
  }

  private final Object typeVariableOf(Object parameterElement) {
    return $TypeVariableName.get((TypeParameterElement) parameterElement);
  }

  private final Object annotationSpecFor(Object input) {
    return $AnnotationSpec.get((AnnotationMirror) input);
  }

  private final Object extensionAnnotationOf(Object annotation) {
    return ExtensionClassTypeSpecBuilder.mapAnnotationMirror((AnnotationMirror) annotation);
  }

  private final Object typeElementFromElement(Object input) {
    return $MoreElements.asType((Element) input);
  }

  @Override
  public final Function andThen(Function function) {
    // andThen applies this mapping before the given function and compose applies the given
    // function first; both come from the Function$_CC defaults.
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object input) {
    // Helpers cast before delegating, so an input of the wrong type fails with ClassCastException
    // rather than reaching the helper.
    switch (kind) {
      case 0:
        // Kind 0 takes a String and kind 5 takes a $CodeBlock; both cast inline instead of through
        // a helper.
        return ExtensionClassTypeSpecBuilder.mapString((String) input);
      case 1:
        return extensionValueOf(input);
      case 2:
        return typeParameterNameOf(input);
      case 3:
        return extensionTypeOf(input);
      case 4:
        return extensionAnnotationOf(input);
      case 5:
        return ToPrettyStringExtension.ToPrettyStringImplementation.mapCodeBlock(($CodeBlock) input);
      case 6:
        return annotationSpecOf(input);
      case 7:
        return unwrapType(input);
      case 8:
        return annotationSpecFromMirror(input);
      case 9:
        return typeElementOf(input);
      case 10:
        return typeVariableOf(input);
      case 11:
        return annotationSpecFor(input);
      default:
        // Kind 12 and any other int outside 0 to 11 end here, so new
        // PrettyStringMapper(40).apply(element) also converts an Element to a TypeElement.
        return typeElementFromElement(input);
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
