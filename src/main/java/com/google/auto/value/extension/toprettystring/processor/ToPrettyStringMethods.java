/*
 * Two tests on methods: whether a method carries @ToPrettyString, and the stricter helper form
 * that also takes no parameters and returns java.lang.String.
 */
package com.google.auto.value.extension.toprettystring.processor;

import com.google.auto.value.extension.toprettystring.ToPrettyString;
import javax.lang.model.element.ExecutableElement;

/** Recognises {@code @ToPrettyString} methods. */
final class ToPrettyStringMethods {
  static boolean isPrettyStringMethod(ExecutableElement m) {
    return m.getAnnotation(ToPrettyString.class) != null;
  }

  static boolean isPrettyStringHelper(ExecutableElement m) {
    return isPrettyStringMethod(m) && m.getParameters().isEmpty()
        && m.getReturnType().toString().equals("java.lang.String");
  }
}
