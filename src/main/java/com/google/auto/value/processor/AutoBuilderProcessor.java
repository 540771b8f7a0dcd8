package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.Map;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

/** Generates {@code AutoBuilder_Outer_Builder} for each {@code @AutoBuilder} type. TODO(autobuilder). */
public class AutoBuilderProcessor extends AutoValueishProcessor {
  public AutoBuilderProcessor() {
    super("com.google.auto.value.AutoBuilder", "AutoBuilder_");
  }

  @Override
  void processType(TypeElement type) {}

  static Object executableString(ExecutableElement method) {
    return null;
  }

  static Object variableName(VariableElement parameter) {
    return null;
  }

  static Object variableType(VariableElement parameter) {
    return null;
  }

  static Object variableDefault(VariableElement parameter) {
    return null;
  }

  static Object variableBuilder(VariableElement parameter) {
    return null;
  }

  static boolean isAutoBuilderExecutable(ExecutableElement method) {
    return false;
  }

  static Object propertyForParameter(AutoBuilderProcessor processor, Map propertyTypes, Map propertyNames, VariableElement parameter) {
    return null;
  }

  static boolean isMethodForType(AutoBuilderProcessor processor, TypeElement type, ExecutableElement method) {
    return false;
  }

  static boolean isMethodInSet(AutoBuilderProcessor processor, $ImmutableSet set, ExecutableElement method) {
    return false;
  }

  static boolean hasParameterCount(int count, ExecutableElement method) {
    return false;
  }

  static boolean isMethodNamed(String name, ExecutableElement method) {
    return false;
  }

  static Object supplyValue() {
    return null;
  }
}
