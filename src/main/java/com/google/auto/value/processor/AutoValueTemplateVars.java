package com.google.auto.value.processor;

/** The variables of {@code autovalue.vm}. */
final class AutoValueTemplateVars extends AutoValueOrBuilderTemplateVars {
  /** Whether the generated class is the last of the chain; otherwise it is abstract. */
  Boolean isFinal;

  /** The parameter type of {@code equals}, with a {@code Nullable} type annotation if used. */
  String equalsParameterType;

  /** The {@code @GwtCompatible} to copy onto the generated class, or empty. */
  String gwtCompatibleAnnotation = "";

  @Override
  String templateName() {
    return "autovalue.vm";
  }
}
