package com.google.auto.value.extension.toprettystring.processor;

import static javax.tools.Diagnostic.Kind.ERROR;

import javax.annotation.processing.Messager;
import javax.lang.model.element.ExecutableElement;

/** Reports {@code @ToPrettyString} methods that take parameters or don't return String. */
final class ToPrettyStringValidator {
  final Messager messager;

  ToPrettyStringValidator(Messager messager) {
    this.messager = messager;
  }

  /** Reports the method's errors; true when it has none. */
  static Object validateMethod(ToPrettyStringValidator v, ExecutableElement m) {
    if (!m.getParameters().isEmpty()) {
      v.messager.printMessage(ERROR, "@ToPrettyString methods must take no parameters", m);
    }
    if (!m.getReturnType().toString().equals("java.lang.String")) {
      v.messager.printMessage(ERROR, "@ToPrettyString methods must return String", m);
    }
    return PrettyStringPredicate.IS_PRETTY_STRING_HELPER.test(m);
  }
}
