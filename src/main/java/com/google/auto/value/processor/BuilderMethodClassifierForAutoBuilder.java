package com.google.auto.value.processor;

import j$.util.function.Function;
import java.util.Map;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeVariable;
import javax.lang.model.util.Types;

/** The builder method classifier of {@code @AutoBuilder}. TODO(autobuilder). */
final class BuilderMethodClassifierForAutoBuilder extends BuilderMethodClassifier {
  static Object variableElementFirst(VariableElement parameter) {
    return null;
  }

  static Object variableElementSecond(VariableElement parameter) {
    return null;
  }

  static Object variableElementThird(VariableElement parameter) {
    return null;
  }

  static Object variableElementFourth(VariableElement parameter) {
    return null;
  }

  static Object g(Function function, Types types, VariableElement parameter) {
    return null;
  }

  static Object l(Map map, TypeVariable variable) {
    return null;
  }
}
