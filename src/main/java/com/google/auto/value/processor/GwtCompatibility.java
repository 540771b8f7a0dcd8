package com.google.auto.value.processor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;

/** Copies an annotation named {@code GwtCompatible} from a class onto its generated class. */
final class GwtCompatibility {
  private GwtCompatibility() {}

  /** The class's {@code @GwtCompatible}, or null. */
  static AnnotationMirror gwtCompatible(TypeElement type) {
    for (AnnotationMirror mirror : type.getAnnotationMirrors()) {
      if (ElementFunction.FUNCTION_PROCESS_ANNOTATION_KIND.apply(mirror).equals("GwtCompatible")) {
        return mirror;
      }
    }
    return null;
  }

  /** The source of the class's {@code @GwtCompatible} with its values, or empty. */
  static String gwtCompatibleAnnotationString(TypeElement type) {
    AnnotationMirror mirror = gwtCompatible(type);
    if (mirror == null) {
      return "";
    }
    List<String> values = new ArrayList<>();
    for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> entry :
        mirror.getElementValues().entrySet()) {
      values.add((String) new ElementFunction(19).apply(entry));
    }
    return "@" + ElementFunction.FUNCTION_ENCODE_TYPE.apply(mirror.getAnnotationType())
        + "(" + String.join(", ", values) + ")";
  }

  /** One element and value as source, such as {@code serializable = true}. */
  static Object processEntry(Map.Entry entry) {
    return ((ExecutableElement) entry.getKey()).getSimpleName()
        + " = " + AnnotationOutput.sourceFormForValue((AnnotationValue) entry.getValue());
  }
}
