/*
 * Gathers many stateless one-argument mappings used across the annotation processors into one
 * Function class, with each public constant fixing a different kind. apply switches on kind and
 * casts its Object argument to the type that branch expects. It then reads the argument directly,
 * wraps it in a container, or forwards it to a static helper on AutoAnnotationProcessor,
 * AutoBuilderProcessor, AutoOneOfProcessor, PropertyBuilderClassifier or SimpleServiceLoader. The
 * constants carry no state beyond kind, so they can be reused across calls. Passing a value of the
 * wrong type for a constant's kind fails with ClassCastException.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.auto.common.$MoreElements;
import autovalue.shaded.com.google$.auto.common.$MoreTypes;
import autovalue.shaded.com.google$.common.collect.$ImmutableList;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import autovalue.shaded.com.google$.common.collect.$Streams;

import j$.util.Optional;
import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Map;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

public final class AutoValueFunction implements Function {
  /**
   * Constants pair with apply's branches by their kind number: ENTRY_ANNOTATION_MAPPER is 0, and
   * OPTIONAL_STREAM_MAPPER, at 27, is the last and reaches the default branch.
   */
  public static final AutoValueFunction ENTRY_ANNOTATION_MAPPER = new AutoValueFunction(0);
  public static final AutoValueFunction ENTRY_KEY = new AutoValueFunction(1);
  public static final AutoValueFunction ENTRY_VALUE_MAPPER = new AutoValueFunction(2);
  public static final AutoValueFunction ANNOTATION_MIRROR_MAPPER = new AutoValueFunction(3);
  public static final AutoValueFunction ANNOTATION_LIST_MAPPER = new AutoValueFunction(4);
  public static final AutoValueFunction TYPE_ELEMENT_MAPPER = new AutoValueFunction(5);
  public static final AutoValueFunction EXECUTABLE_STRING_MAPPER = new AutoValueFunction(6);
  public static final AutoValueFunction VARIABLE_NAME_MAPPER = new AutoValueFunction(7);
  public static final AutoValueFunction VARIABLE_TYPE_MAPPER = new AutoValueFunction(8);
  public static final AutoValueFunction VARIABLE_DEFAULT_MAPPER = new AutoValueFunction(9);
  public static final AutoValueFunction VARIABLE_BUILDER_MAPPER = new AutoValueFunction(10);
  public static final AutoValueFunction STRING_ONE_OF_MAPPER = new AutoValueFunction(11);
  public static final AutoValueFunction ELEMENT_ONE_OF_MAPPER = new AutoValueFunction(12);
  public static final AutoValueFunction SIMPLE_METHOD_MAPPER = new AutoValueFunction(13);
  public static final AutoValueFunction ELEMENT_TYPE_MAPPER = new AutoValueFunction(14);
  public static final AutoValueFunction ELEMENT_AS_TYPE_MAPPER = new AutoValueFunction(15);
  public static final AutoValueFunction ELEMENT_AS_TYPE_ALT_MAPPER = new AutoValueFunction(16);
  public static final AutoValueFunction PROPERTY_SETTER_MAPPER = new AutoValueFunction(17);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER = new AutoValueFunction(18);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER_2 = new AutoValueFunction(19);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER_3 = new AutoValueFunction(20);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER_4 = new AutoValueFunction(21);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER_5 = new AutoValueFunction(22);
  public static final AutoValueFunction OPTIONAL_MIRROR_MAPPER_6 = new AutoValueFunction(23);
  public static final AutoValueFunction IMMUTABLE_MAP_COPIER = new AutoValueFunction(24);
  public static final AutoValueFunction PROPERTY_BUILDER_NAME_MAPPER = new AutoValueFunction(25);
  public static final AutoValueFunction SERVICE_LOADER_MAPPER = new AutoValueFunction(26);
  public static final AutoValueFunction OPTIONAL_STREAM_MAPPER = new AutoValueFunction(27);

  // Selects which of the function bodies below this instance runs.
  public final int kind;

  /**
   * The constructor is public, so other kinds can be built. Any value not matched by a case, such
   * as 28 or -1, runs the default branch and expects an Optional.
   */
  public AutoValueFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    switch (kind) {
      case 0: {
        // Kinds 0 to 2 all take a Map.Entry. Kinds 0 and 2 hand the whole entry to an
        // AutoAnnotationProcessor helper, not just its key or value.
        Map.Entry entry = (Map.Entry) t;
        return (
          AutoAnnotationProcessor.entryAnnotation(
            entry));
      }
      // Returns the key as it is, with no cast, so it may be of any type.
      case 1: {
        Map.Entry entry = (Map.Entry) t;
        return (
          entry.getKey());
      }
      case 2: {
        Map.Entry entry = (Map.Entry) t;
        return (
          AutoAnnotationProcessor.entryValue(
            entry));
      }
      // Kinds 3 and 4 both take one AnnotationMirror: kind 3 forwards it to
      // annotationMirrorValues, while kind 4 wraps it unchanged.
      case 3: {
        AnnotationMirror mirror = (AnnotationMirror) t;
        return (
          AutoAnnotationProcessor.annotationMirrorValues(
            mirror));
      }
      case 4: {
        AnnotationMirror mirror = (AnnotationMirror) t;
        // Yields a list of size one; Guava's ImmutableList.of rejects a null element with
        // NullPointerException.
        return (
          $ImmutableList.of(
            mirror));
      }
      case 5: {
        TypeElement type = (TypeElement) t;
        return (
          AutoAnnotationProcessor.annotationTypeElement(
            type));
      }
      case 6: {
        ExecutableElement method = (ExecutableElement) t;
        return (
          AutoBuilderProcessor.executableString(
            method));
      }
      // Kinds 7 to 10 each take a VariableElement and forward it to a different
      // AutoBuilderProcessor helper; only the helper differs.
      case 7: {
        VariableElement parameter = (VariableElement) t;
        return (
          AutoBuilderProcessor.variableName(
            parameter));
      }
      case 8: {
        VariableElement parameter = (VariableElement) t;
        return (
          AutoBuilderProcessor.variableType(
            parameter));
      }
      case 9: {
        VariableElement parameter = (VariableElement) t;
        return (
          AutoBuilderProcessor.variableDefault(
            parameter));
      }
      case 10: {
        VariableElement parameter = (VariableElement) t;
        return (
          AutoBuilderProcessor.variableBuilder(
            parameter));
      }
      case 11: {
        String name = (String) t;
        return (
          AutoOneOfProcessor.stringOneOf(
            name));
      }
      case 12: {
        Element element = (Element) t;
        return (
          AutoOneOfProcessor.enclosingOneOf(
            element));
      }
      // Builds a new SimpleMethod around the method on every call; nothing is cached.
      case 13: {
        ExecutableElement method = (ExecutableElement) t;
        return (
          new SimpleMethod(
            method));
      }
      // $MoreTypes.asTypeElement takes a TypeMirror to its TypeElement; Element inputs belong to
      // kinds 15 and 16 instead.
      case 14: {
        TypeMirror type = (TypeMirror) t;
        return (
          $MoreTypes.asTypeElement(
            type));
      }
      // Kinds 15 and 16 run the same call, so ELEMENT_AS_TYPE_MAPPER and
      // ELEMENT_AS_TYPE_ALT_MAPPER give equal results for equal input.
      case 15: {
        Element element = (Element) t;
        return (
          $MoreElements.asType(
            element));
      }
      case 16: {
        Element element = (Element) t;
        return (
          $MoreElements.asType(
            element));
      }
      // Unwraps a PropertySetter to the setter it holds, through getSetter.
      case 17: {
        BuilderSpec.PropertySetter setter = (BuilderSpec.PropertySetter) t;
        return (
          setter.getSetter());
      }
      // Kinds 18 to 23 each wrap the mirror in a present Optional. Optional.of throws
      // NullPointerException for a null mirror, so these mappers never produce an empty Optional.
      case 18: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 19: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 20: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 21: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 22: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 23: {
        AnnotationMirror mirror = (AnnotationMirror) t;
          return (
              Optional.of(mirror));
      }
      case 24: {
        Map map = (Map) t;
        // Returns an immutable map with the same entries; as in Guava, null keys or values raise
        // NullPointerException.
        return (
          $ImmutableMap.copyOf(
            map));
      }
      case 25: {
        VariableElement parameter = (VariableElement) t;
        return (
          PropertyBuilderClassifier.PropertyBuilder.propertyBuilderName(
            parameter));
      }
      // Forwards a service name to SimpleServiceLoader.safeLoadSingle and returns whatever it
      // yields.
      case 26: {
        String name = (String) t;
        return (
          SimpleServiceLoader.safeLoadSingle(
            name));
      }
      // Turns an Optional into a stream holding its value when present, or an empty stream
      // otherwise; for example, Optional.of(x) becomes a one-element stream. This lets a stream of
      // optionals be flat-mapped to their values.
      default: {
        Optional optional = (Optional) t;
        return (
          $Streams.stream(optional));
      }
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
