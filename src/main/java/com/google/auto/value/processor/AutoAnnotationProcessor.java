package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

/** Generates {@code AutoAnnotation_Outer_method} for each {@code @AutoAnnotation} method. TODO(annotation). */
public class AutoAnnotationProcessor extends AbstractProcessor {
  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
    return false;
  }

  static Object entryAnnotation(Map.Entry entry) {
    return null;
  }

  static Object entryValue(Map.Entry entry) {
    return null;
  }

  static Object annotationMirrorValues(AnnotationMirror mirror) {
    return null;
  }

  static Object annotationTypeElement(TypeElement type) {
    return null;
  }

  static boolean isAutoAnnotationElement(Element element) {
    return false;
  }

  static boolean d($ImmutableMap map, Map.Entry entry) {
    return false;
  }
}
