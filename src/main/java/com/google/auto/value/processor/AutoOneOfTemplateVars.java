package com.google.auto.value.processor;

import java.util.LinkedHashMap;
import java.util.Map;

/** The variables of {@code autooneof.vm}. */
final class AutoOneOfTemplateVars extends AutoValueOrBuilderTemplateVars {
  /** The abstract method that returns the kind. */
  AutoValueishProcessor.Property kindGetter;

  /** The kind constant of each property, by property name. */
  Map<String, Object> kinds = new LinkedHashMap<>();

  @Override
  String templateName() {
    return "autooneof.vm";
  }
}
