package com.google.auto.value.processor;

import java.util.Map;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/** Generates {@code AutoOneOf_Name} for each {@code @AutoOneOf} class. TODO(oneof). */
public class AutoOneOfProcessor extends AutoValueishProcessor {
  public AutoOneOfProcessor() {
    super("com.google.auto.value.AutoOneOf", "AutoOneOf_");
  }

  @Override
  void processType(TypeElement type) {}

  static Object stringOneOf(String name) {
    return null;
  }

  static Object enclosingOneOf(Element element) {
    return null;
  }

  static boolean isAutoOneOfExecutable(ExecutableElement method) {
    return false;
  }

  static boolean isAutoOneOfElement(Element element) {
    return false;
  }

  static Object forName(AutoOneOfProcessor processor, String name) {
    return null;
  }

  static Object forElement(AutoOneOfProcessor processor, Element element) {
    return null;
  }

  static void r(AutoOneOfProcessor processor, Map map, String name, Element element) {}

  static boolean s(TypeMirror type, ExecutableElement method) {
    return false;
  }
}
