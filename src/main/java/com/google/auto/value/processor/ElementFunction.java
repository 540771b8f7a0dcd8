/*
 * Maps one annotation-processing model value, such as a type element, annotation mirror, type
 * mirror or variable element, to a result by forwarding it to a static helper in another processor
 * class, so that helper can be passed wherever a Function is expected. The int kind fixed at
 * construction picks the helper inside apply. The shared constants are prebuilt instances for
 * common kinds, and any other kind needs new ElementFunction(k). Each private method only casts
 * the Object input to the type its helper takes, so an input of the wrong type fails with
 * ClassCastException before the helper runs.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Map;

import javax.lang.model.AnnotatedConstruct;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

/** Functions selected by {@code kind}; any kind outside 0 to 28 acts as the last one. */
public final class ElementFunction implements Function {

  /**
   * These constants hold no state besides kind, so one instance can be shared everywhere. The
   * number passed in decides what apply does, not the constant's name: for example,
   * FUNCTION_PROCESS_ANNOTATION_VALUE_MIRROR uses kind 7 and so returns the source form of an
   * annotation.
   */
  public static final ElementFunction FUNCTION_PROCESS_TYPE_ELEMENT = new ElementFunction(0);
  public static final ElementFunction FUNCTION_PROCESS_TYPE_PARAMETER = new ElementFunction(1);
  public static final ElementFunction FUNCTION_PROCESS_TYPE_ELEMENT_OWNER = new ElementFunction(2);
  public static final ElementFunction FUNCTION_PROCESS_ANNOTATION_MIRROR = new ElementFunction(3);
  public static final ElementFunction FUNCTION_PROCESS_TYPE_ELEMENT_KIND = new ElementFunction(4);
  /**
   * Declared out of numeric order (9, then 5, then 7); the order of declaration has no effect,
   * because only each constant's own kind is read.
   */
  public static final ElementFunction FUNCTION_PROCESS_ANNOTATION_VALUE = new ElementFunction(9);
  public static final ElementFunction FUNCTION_PROCESS_ANNOTATION_KIND = new ElementFunction(5);
  public static final ElementFunction FUNCTION_PROCESS_ANNOTATION_VALUE_MIRROR = new ElementFunction(7);
  public static final ElementFunction FUNCTION_ANNOTATED_CONSTRUCT_KIND = new ElementFunction(10);
  public static final ElementFunction FUNCTION_ANNOTATION_MIRROR_KIND = new ElementFunction(11);
  public static final ElementFunction FUNCTION_PARAMETER_NAME = new ElementFunction(12);
  public static final ElementFunction FUNCTION_PARAMETER_ANNOTATIONS = new ElementFunction(13);
  public static final ElementFunction FUNCTION_PARAMETER_TYPE = new ElementFunction(14);
  public static final ElementFunction FUNCTION_PARAMETER_PRIMITIVE = new ElementFunction(15);
  public static final ElementFunction FUNCTION_TYPE_PARAMETER_BUILDER_KIND = new ElementFunction(16);
  /**
   * Kind 18 routes through EclipseHack. No constant uses kinds 6, 8, 17, 19 or 20, so those need
   * an instance built directly with new ElementFunction(k).
   */
  public static final ElementFunction FUNCTION_ENCODE_ECLIPSE_TYPE = new ElementFunction(18);
  public static final ElementFunction FUNCTION_NULLABLE_TYPE_ELEMENT = new ElementFunction(21);
  public static final ElementFunction FUNCTION_NULLABLE_EXECUTABLE = new ElementFunction(22);
  public static final ElementFunction FUNCTION_NULLABLE_TYPE_MIRROR = new ElementFunction(23);
  public static final ElementFunction FUNCTION_NULLABLE_ANNOTATION_MIRROR = new ElementFunction(24);
  public static final ElementFunction FUNCTION_PROPERTY_BUILDER_GETTER = new ElementFunction(25);
  public static final ElementFunction FUNCTION_ENCODE_TYPE = new ElementFunction(26);
  public static final ElementFunction FUNCTION_SIMPLIFY_TYPE_ELEMENT = new ElementFunction(27);
  public static final ElementFunction FUNCTION_SIMPLIFY_TYPE_PARAMETER = new ElementFunction(28);
  /**
   * 29 has no case of its own in apply and reaches the default branch, so this constant calls
   * typeVariableOf.
   */
  public static final ElementFunction FUNCTION_TYPE_VARIABLES = new ElementFunction(29);
  /**
   * This constant and the four after it reuse kinds 25 to 29, so each one acts exactly like the
   * constant above with the same number. For example, FUNCTION_ENCODE_TYPE_MIRROR and
   * FUNCTION_ENCODE_TYPE both call TypeEncoder.encode.
   */
  public static final ElementFunction FUNCTION_PROPERTY_BUILDER_CLASSIFIER = new ElementFunction(25);
  public static final ElementFunction FUNCTION_ENCODE_TYPE_MIRROR = new ElementFunction(26);
  public static final ElementFunction FUNCTION_SIMPLIFY_ELEMENT = new ElementFunction(27);
  public static final ElementFunction FUNCTION_SIMPLIFY_PARAMETER = new ElementFunction(28);
  public static final ElementFunction FUNCTION_TYPE_VARIABLE = new ElementFunction(29);

  /**
   * Read only by apply. It is final, so the helper an instance calls cannot change, and two
   * instances with the same kind always give the same result for the same input.
   */
  public final int kind;

  public ElementFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public Function andThen(Function function) {
    // andThen, built by the Function$_CC helper, applies this function first and then the given
    // one to its result.
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object input) {
    // A flat switch on kind. Kinds 17, 19 and 20 cast and call their helper inline, while the
    // others go through a private method; either way the input is cast to one fixed type per kind.
    switch (kind) {
      case 0:
        return processTypeElement(input);
      case 1:
        return processTypeParameter(input);
      case 2:
        return processTypeElementOwner(input);
      case 3:
        return processAnnotationMirror(input);
      case 4:
        return processTypeElementKind(input);
      case 5:
        return processAnnotationMirrorKind(input);
      case 6:
        return processTypeElementBean(input);
      case 7:
        return formatAnnotation(input);
      case 8:
        return processAnnotationMirrorType(input);
      case 9:
        return processAnnotationValue(input);
      case 10:
        return annotatedConstructKind(input);
      case 11:
        return annotationMirrorKind(input);
      case 12:
        return parameterName(input);
      case 13:
        return parameterAnnotations(input);
      case 14:
        return parameterType(input);
      case 15:
        return parameterPrimitive(input);
      case 16:
        return typeParameterBuilderKind(input);
      case 17:
        // Kind 17 takes a String, kind 19 a Map.Entry and kind 20 an
        // AutoValueishProcessor.Property; each cast fails with ClassCastException on any other
        // input.
        return BuilderSpec.Copier.processCopierString((String) input);
      case 18:
        return encodeEclipseType(input);
      case 19:
        return GwtCompatibility.processEntry((Map.Entry) input);
      case 20:
        return GwtSerialization.processProperty((AutoValueishProcessor.Property) input);
      case 21:
        return nullableTypeElement(input);
      case 22:
        return nullableExecutable(input);
      case 23:
        return nullableTypeMirror(input);
      case 24:
        return nullableAnnotationMirror(input);
      case 25:
        return propertyBuilderGetter(input);
      case 26:
        return encodeType(input);
      case 27:
        return simplifyTypeElement(input);
      case 28:
        return simplifyTypeParameter(input);
      // Catches every kind not listed above, including 29, values above 29 and negative values;
      // for example, new ElementFunction(-1) also calls typeVariableOf.
      default:
        return typeVariableOf(input);
    }
  }

  @Override
  public Function compose(Function function) {
    // compose, the reverse of andThen, applies the given function first and passes its result into
    // this one.
    return Function$_CC.$default$compose(this, function);
  }

  private Object typeVariableOf(Object input) {
    // The input must be an ExecutableElement; the result is whatever TypeVariables.typeVariableOf
    // builds for it.
    return TypeVariables.typeVariableOf((ExecutableElement) input);
  }

  private Object processTypeElement(Object input) {
    return AutoValueishProcessor.processTypeElement((TypeElement) input);
  }

  private Object processTypeParameter(Object input) {
    return AutoValueishProcessor.processTypeParameter((TypeParameterElement) input);
  }

  private Object processTypeElementOwner(Object input) {
    return AutoValueishProcessor.processTypeElementOwner((TypeElement) input);
  }

  private Object processAnnotationMirror(Object input) {
    return AutoValueishProcessor.processAnnotationMirror((AnnotationMirror) input);
  }

  private Object processTypeElementKind(Object input) {
    return AutoValueishProcessor.processTypeElementKind((TypeElement) input);
  }

  private Object processAnnotationMirrorKind(Object input) {
    return AutoValueishProcessor.processAnnotationMirrorKind((AnnotationMirror) input);
  }

  private Object processTypeElementBean(Object input) {
    return AutoValueishProcessor.processTypeElementBean((TypeElement) input);
  }

  private Object formatAnnotation(Object input) {
    // Unlike its neighbours, this goes to AnnotationOutput and returns the annotation's source
    // form, not to AutoValueishProcessor.
    return AnnotationOutput.sourceFormForAnnotation((AnnotationMirror) input);
  }

  private Object processAnnotationMirrorType(Object input) {
    return AutoValueishProcessor.processAnnotationMirrorType((AnnotationMirror) input);
  }

  private Object processAnnotationValue(Object input) {
    return AutoValueishProcessor.processAnnotationValue((AnnotationValue) input);
  }

  private Object annotatedConstructKind(Object input) {
    // Takes the widest input type here: elements and type mirrors both extend AnnotatedConstruct,
    // so either one passes the cast.
    return BuilderMethodClassifier.annotatedConstructKind((AnnotatedConstruct) input);
  }

  private Object annotationMirrorKind(Object input) {
    return BuilderMethodClassifier.annotationMirrorKind((AnnotationMirror) input);
  }

  private Object parameterName(Object input) {
    // Kinds 12 to 15 all take a VariableElement and differ only in which
    // BuilderMethodClassifierForAutoBuilder helper reads it.
    return BuilderMethodClassifierForAutoBuilder.parameterName((VariableElement) input);
  }

  private Object parameterAnnotations(Object input) {
    return BuilderMethodClassifierForAutoBuilder.parameterAnnotations((VariableElement) input);
  }

  private Object parameterType(Object input) {
    return BuilderMethodClassifierForAutoBuilder.parameterType((VariableElement) input);
  }

  private Object parameterPrimitive(Object input) {
    return BuilderMethodClassifierForAutoBuilder.parameterPrimitive((VariableElement) input);
  }

  private Object typeParameterBuilderKind(Object input) {
    // Kind 16 expects a type parameter, not a type element, and hands it to BuilderSpec.Builder.
    return BuilderSpec.Builder.typeParameterBuilderKind((TypeParameterElement) input);
  }

  private Object encodeEclipseType(Object input) {
    return EclipseHack.encodeEclipseType((TypeMirror) input);
  }

  private Object nullableTypeElement(Object input) {
    // Kinds 21 to 24 all go to Nullables, each with a different input type: type element,
    // executable, type mirror and annotation mirror in that order.
    return Nullables.nullableTypeElement((TypeElement) input);
  }

  private Object nullableExecutable(Object input) {
    return Nullables.nullableExecutable((ExecutableElement) input);
  }

  private Object nullableTypeMirror(Object input) {
    return Nullables.nullableTypeMirror((TypeMirror) input);
  }

  private Object nullableAnnotationMirror(Object input) {
    return Nullables.nullableAnnotationMirror((AnnotationMirror) input);
  }

  private Object propertyBuilderGetter(Object input) {
    return PropertyBuilderClassifier.propertyBuilderGetter((ExecutableElement) input);
  }

  private Object encodeType(Object input) {
    // Kind 26 returns TypeEncoder's encoding of the type mirror.
    return TypeEncoder.encode((TypeMirror) input);
  }

  private Object simplifyTypeElement(Object input) {
    // Kinds 27 and 28 both use TypeSimplifier, one for type elements and one for type parameters.
    return TypeSimplifier.simplifyTypeElement((TypeElement) input);
  }

  private Object simplifyTypeParameter(Object input) {
    return TypeSimplifier.simplifyTypeParameter((TypeParameterElement) input);
  }
}
