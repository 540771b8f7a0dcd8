/*
 * Packs fourteen single-argument conversions into one Function class and picks the conversion by
 * the integer kind fixed at construction, so each shared constant below can be passed wherever a
 * mapping function is expected. apply() switches on kind and calls a small helper, which casts the
 * Object input to the expected type. The helper then forwards it to a static method in
 * MemoizeExtension, MemoizeExtension.Generator or MemoizedValidator, to a JavaPoet factory, or to
 * auto-common's MoreTypes, or it unwraps a Guava Equivalence wrapper. Instances hold no state
 * besides kind.
 */
package com.google.auto.value.extension.memoized.processor;

import autovalue.shaded.com.google$.auto.common.$MoreTypes;
import autovalue.shaded.com.google$.common.base.$Equivalence;
import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import autovalue.shaded.com.squareup.javapoet$.$TypeName;
import autovalue.shaded.com.squareup.javapoet$.$TypeVariableName;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

public final class MemoizedMapper implements Function {
  /**
   * Each constant's constructor argument is the switch case apply() runs, and the names play no
   * part, so renumbering a constant changes which conversion it performs.
   */
  public static final MemoizedMapper GENERATOR_OF = new MemoizedMapper(0);
  public static final MemoizedMapper GENERATOR_KEY_OF = new MemoizedMapper(1);
  public static final MemoizedMapper ANNOTATION_VALUE_OF = new MemoizedMapper(2);
  public static final MemoizedMapper TYPE_PARAMETER_OF = new MemoizedMapper(3);
  public static final MemoizedMapper GENERATOR_NAME_OF = new MemoizedMapper(4);
  public static final MemoizedMapper ANNOTATION_SPEC_OF = new MemoizedMapper(5);
  public static final MemoizedMapper MEMOIZE_VALUE_OF = new MemoizedMapper(6);
  public static final MemoizedMapper TYPE_ELEMENT_OF = new MemoizedMapper(7);
  public static final MemoizedMapper ANNOTATION_SPEC_FROM_MIRROR = new MemoizedMapper(8);
  public static final MemoizedMapper UNWRAP_TYPE = new MemoizedMapper(9);
  public static final MemoizedMapper TYPE_VARIABLE_OF = new MemoizedMapper(10);
  public static final MemoizedMapper ANNOTATION_SPEC_FOR = new MemoizedMapper(11);
  public static final MemoizedMapper TYPE_NAME_OF = new MemoizedMapper(12);
  public static final MemoizedMapper VALIDATE_ANNOTATION = new MemoizedMapper(13);

  // Selects which mapping apply() performs.
  public final int kind;

  public MemoizedMapper(int kind) {
    this.kind = kind;
  }

  private final Object annotationSpecOf(Object input) {
    // Kinds 5, 8 and 11 all call $AnnotationSpec.get on an AnnotationMirror, so they map the same
    // input to equal specs.
    return $AnnotationSpec.get((AnnotationMirror) input);
  }

  private final Object memoizeValueOf(Object input) {
    return MemoizeExtension.memoizeValueOf((AnnotationMirror) input);
  }

  private final Object typeElementOf(Object input) {
    return $MoreTypes.asTypeElement((TypeMirror) input);
  }

  private final Object generatorOf(Object input) {
    return MemoizeExtension.Generator.mapTypeElement((TypeElement) input);
  }

  private final Object generatorKeyOf(Object input) {
    return MemoizeExtension.Generator.mapAnnotationMirror((AnnotationMirror) input);
  }

  private final Object annotationSpecFromMirror(Object input) {
    return $AnnotationSpec.get((AnnotationMirror) input);
  }

  private final Object annotationValueOf(Object input) {
    return MemoizeExtension.Generator.mapAnnotationValue((AnnotationValue) input);
  }

  private final Object unwrapType(Object input) {
    // The input must be a Guava $Equivalence.Wrapper whose wrapped object is a TypeMirror; if
    // either cast fails, ClassCastException is thrown.
    return (TypeMirror) (($Equivalence.Wrapper) input).get();
  }

  private final Object typeParameterOf(Object input) {
    return MemoizeExtension.Generator.mapTypeParameter((TypeParameterElement) input);
  }

  private final Object typeVariableOf(Object input) {
    return $TypeVariableName.get((TypeParameterElement) input);
  }

  private final Object annotationSpecFor(Object input) {
    return $AnnotationSpec.get((AnnotationMirror) input);
  }

  private final Object typeNameOf(Object input) {
    return $TypeName.get((TypeMirror) input);
  }

  private final Object validateAnnotation(Object input) {
    return MemoizedValidator.validateAnnotation((AnnotationMirror) input);
  }

  @Override
  public final Function andThen(Function function) {
    // andThen runs this mapping first and the given function second, and compose below runs the
    // given function first; both come from the Function$_CC defaults.
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object input) {
    // Each case casts the input to the type its target expects, so an input of the wrong type
    // fails with ClassCastException before the delegated call runs.
    switch (kind) {
      case 0:
        return generatorOf(input);
      case 1:
        return generatorKeyOf(input);
      case 2:
        return annotationValueOf(input);
      case 3:
        return typeParameterOf(input);
      case 4:
        // Kind 4 casts inline instead of through a helper, and its input must be a String.
        return MemoizeExtension.Generator.mapString((String) input);
      case 5:
        return annotationSpecOf(input);
      case 6:
        return memoizeValueOf(input);
      case 7:
        return typeElementOf(input);
      case 8:
        return annotationSpecFromMirror(input);
      case 9:
        return unwrapType(input);
      case 10:
        return typeVariableOf(input);
      case 11:
        return annotationSpecFor(input);
      case 12:
        return typeNameOf(input);
      // Any kind outside 0 to 12 ends here, not only 13, so new MemoizedMapper(99).apply(mirror)
      // also validates the annotation.
      default:
        return validateAnnotation(input);
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
