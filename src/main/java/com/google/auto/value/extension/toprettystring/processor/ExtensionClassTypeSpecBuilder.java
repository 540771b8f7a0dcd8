/*
 * Static conversions from javax.lang.model elements to JavaPoet pieces: deciding by simple name
 * which annotations qualify, rebuilding one as an AnnotationSpec, and wrapping values, types, type
 * parameters and names.
 */
package com.google.auto.value.extension.toprettystring.processor;

import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.TypeVariableName;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;

/** Pieces of the extension's class: copied annotations, type variables, constructor arguments. */
final class ExtensionClassTypeSpecBuilder {
  static boolean isExtensionAnnotation(AnnotationMirror a) {
    // Matches on the simple name only, so a GwtCompatible from any package counts.
    return a.getAnnotationType().asElement().getSimpleName().contentEquals("GwtCompatible");
  }

  static Object mapAnnotationMirror(AnnotationMirror a) {
    AnnotationSpec.Builder s = AnnotationSpec.builder(
        (ClassName) PrettyStringMapper.EXTENSION_TYPE_OF.apply(a.getAnnotationType().asElement()));
    // Copies only the elements that were set explicitly; each value is emitted as a $L literal
    // built by the value mapper.
    for (ExecutableElement k : a.getElementValues().keySet()) {
      s.addMember(k.getSimpleName().toString(), "$L",
          PrettyStringMapper.EXTENSION_VALUE_OF.apply(a.getElementValues().get(k)));
    }
    return new $AnnotationSpec(s.build());
  }

  static Object mapAnnotationValue(AnnotationValue v) {
    return CodeBlock.of("$L", v);
  }

  static Object mapTypeElement(TypeElement t) {
    return ClassName.get(t);
  }

  static Object mapTypeParameter(TypeParameterElement p) {
    return TypeVariableName.get(p);
  }

  static Object mapString(String name) {
    // $N inserts the name as is, so a property x becomes the bare identifier x.
    return CodeBlock.of("$N", name);
  }
}
