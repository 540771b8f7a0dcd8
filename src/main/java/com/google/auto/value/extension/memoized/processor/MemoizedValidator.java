/*
 * Annotation processor that checks every @Memoized element and reports a compile error for a
 * method outside an @AutoValue class, for a private, static or final one, and for one that is void
 * or takes parameters.
 */
package com.google.auto.value.extension.memoized.processor;

import com.google.auto.value.extension.memoized.Memoized;
import java.util.Set;
import java.util.stream.Collectors;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/** Reports misplaced {@code @Memoized} methods. */
@SupportedAnnotationTypes("com.google.auto.value.extension.memoized.Memoized")
public final class MemoizedValidator extends AbstractProcessor {
  @Override
  public SourceVersion getSupportedSourceVersion() {
    return SourceVersion.latestSupported();
  }

  @Override
  public boolean process(Set<? extends TypeElement> set, RoundEnvironment round) {
    for (Element e : round.getElementsAnnotatedWith(Memoized.class)) {
      // The checks run in this order and stop at the first failure, so a method with several
      // faults gets only the first message.
      String error = !MemoizedPredicate.IS_VALID_TYPE.test(e.getEnclosingElement())
          ? "must be in an @AutoValue class"
          : !MemoizedPredicate.IS_OVERRIDABLE.test(e) ? "cannot be private, static or final"
          : !MemoizedPredicate.IS_MEMOIZABLE.test(e)
              ? "must return a value and take no parameters" : null;
      if (error != null) {
        processingEnv.getMessager().printMessage(
            Diagnostic.Kind.ERROR, "@Memoized methods " + error, e);
      }
    }
    // Returning false leaves @Memoized unclaimed, so other processors still see it.
    return false;
  }

  static String validateAnnotation(AnnotationMirror a) {
    return a.getAnnotationType().toString();
  }

  static boolean isValidType(TypeElement t) {
    // Annotation types are compared as strings, so only the fully qualified
    // com.google.auto.value.AutoValue matches.
    return ((Set) t.getAnnotationMirrors().stream().map(MemoizedMapper.VALIDATE_ANNOTATION)
        .collect(Collectors.toSet())).contains("com.google.auto.value.AutoValue");
  }
}
