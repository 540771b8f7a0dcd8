package com.google.auto.value.processor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The variables of {@code autoannotation.vm}. */
final class AutoAnnotationTemplateVars extends TemplateVars {
  String pkg;
  String className;
  String annotation;
  /** Constructor parameters, as {@code type name}. */
  List<String> params = new ArrayList<>();
  /** Elements: maps of name, type, array, init (the default), param. */
  List<Map> members = new ArrayList<>();

  @Override
  String templateName() {
    return "autoannotation.vm";
  }
}
