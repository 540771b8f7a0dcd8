/*
 * For each method carrying the supported annotation, checks that it is static and returns an
 * annotation type, matches its parameters by name against the elements of that annotation type,
 * and writes one source file from an AutoAnnotationTemplateVars. Every problem goes through error,
 * which reports at the element and sets the shared failed flag. generate clears that flag first
 * and writes nothing once any check has set it. The static helpers build the pieces generate uses:
 * the annotation's elements by name in declaration order, and one template map per element.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/** Generates {@code AutoAnnotation_Outer_method} for each {@code @AutoAnnotation} method. */
@SupportedAnnotationTypes("com.google.auto.value.AutoAnnotation")
public class AutoAnnotationProcessor extends AbstractProcessor {
  /**
   * Covers only the method being generated, because generate clears it before running its checks.
   */
  private boolean failed;

  @Override
  public SourceVersion getSupportedSourceVersion() {
    return SourceVersion.latestSupported();
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
    for (TypeElement annotation : annotations) {
      for (Element method : round.getElementsAnnotatedWith(annotation)) {
        // Any exception from generate, including a failed cast or an IOException from the Filer,
        // becomes an error at that method, so the other annotated methods are still processed.
        try {
          if (ElementPredicate.IS_AUTO_ANNOTATION.test(method)) {
            generate((ExecutableElement) method);
          } else {
            error(method, "@AutoAnnotation method must be static and return an annotation type");
          }
        } catch (Exception e) {
          error(method, "@AutoAnnotation failed: " + e);
        }
      }
    }
    // Returning false leaves the annotation unclaimed.
    return false;
  }

  private void error(Element element, String message) {
    processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, message, element);
    failed = true;
  }

  private void generate(ExecutableElement method) throws Exception {
    Types types = processingEnv.getTypeUtils();
    TypeElement type = (TypeElement) types.asElement(method.getReturnType());
    $ImmutableMap members = ($ImmutableMap) AutoValueFunction.TYPE_ELEMENT_MAPPER.apply(type);
    AutoAnnotationTemplateVars vars = new AutoAnnotationTemplateVars();
    $ImmutableMap.Builder byName = $ImmutableMap.builder();
    // Cleared here so that an error reported for an earlier method cannot stop this method's file
    // from being written.
    failed = false;
    for (Element p : method.getParameters()) {
      String name = p.getSimpleName().toString();
      byName.put(name, p);
      // Each parameter is recorded even when a later check fails, because nothing is written in
      // that case.
      vars.params.add(ElementFunction.FUNCTION_ENCODE_TYPE.apply(p.asType()) + " " + name);
      ExecutableElement e = (ExecutableElement) members.get(name);
      if (e == null) {
        error(method, "Parameter " + name + " names no element of " + type);
      } else if (!types.isSameType(types.erasure(p.asType()), types.erasure(e.getReturnType()))) {
        error(method, "Parameter " + name + " must have type " + e.getReturnType());
      }
    }
    $ImmutableMap params = byName.build();
    for (Object o : members.entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      Map m = (Map) AutoValueFunction.ENTRY_ANNOTATION_MAPPER.apply(entry);
      // When the test on the parameter map passes, the element is marked as a constructor
      // parameter; otherwise it must have a default initializer.
      if (new OperandPredicate(params, 4).test(entry)) {
        m.put("param", true);
      } else if (m.get("init") == null) {
        error(method, "Element " + entry.getKey() + " has no default and no parameter");
      }
      vars.members.add(m);
    }
    // All parameters and elements are checked before returning, so every mismatch is reported in
    // one pass.
    if (failed) {
      return;
    }
    TypeElement outer = (TypeElement) method.getEnclosingElement();
    vars.pkg = (String) ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_OWNER.apply(outer);
    // For a method create in class Outer this gives AutoAnnotation_Outer_create.
    vars.className = "AutoAnnotation_" + ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT.apply(outer)
        + "_" + method.getSimpleName();
    vars.annotation = (String) ElementFunction.FUNCTION_ENCODE_TYPE.apply(type.asType());
    String name = AutoValueishProcessor.qualified(vars.pkg, vars.className);
    // The method is the originating element. The writer is closed by try-with-resources, and an
    // IOException reaches the catch in process.
    try (Writer w = processingEnv.getFiler().createSourceFile(name, method).openWriter()) {
      w.write(vars.toText());
    }
  }

  /** An element (entry: name, method) as the template needs it. */
  static Object entryAnnotation(Map.Entry entry) {
    ExecutableElement e = (ExecutableElement) AutoValueFunction.ENTRY_VALUE_MAPPER.apply(entry);
    TypeMirror type = e.getReturnType();
    Map<String, Object> m = new HashMap<>();
    m.put("name", entry.getKey());
    m.put("type", ElementFunction.FUNCTION_ENCODE_TYPE.apply(type));
    m.put("array", type.getKind() == TypeKind.ARRAY);
    AnnotationValue value = e.getDefaultValue();
    // Null when the element has no default, which later requires a matching parameter.
    String init = value == null ? null : AnnotationOutput.sourceFormForValue(value);
    // An annotation is no expression: such a default is read from the element at run time.
    m.put("init", init != null && init.matches("\\{?@.*")
        ? "(" + m.get("type") + ") defaultValue(\"" + entry.getKey() + "\")" : init);
    // For example, an element tags of type String[] with default {"a"} gives name tags, array true
    // and init {"a"}. A default of {@A, @B} matches the pattern through its leading brace.
    return m;
  }

  static Object entryValue(Map.Entry entry) {
    return entry.getValue();
  }

  static Object annotationMirrorValues(AnnotationMirror mirror) {
    return AutoValueishProcessor.processAnnotationMirror(mirror);
  }

  /** The elements of an annotation type by name, in order. */
  static Object annotationTypeElement(TypeElement type) {
    $ImmutableMap.Builder elements = $ImmutableMap.builder();
    // Annotation elements take no parameters and so cannot be overloaded, which keeps the builder
    // free of duplicate keys.
    for (Element element : ElementFilter.methodsIn(type.getEnclosedElements())) {
      elements.put(element.getSimpleName().toString(), element);
    }
    return elements.build();
  }

  /** Whether the element is a static method returning an annotation. */
  static boolean isAutoAnnotationElement(Element element) {
    // The cast fails for a non-method element, and process's catch reports that failure.
    TypeMirror type = ((ExecutableElement) element).getReturnType();
    // The DeclaredType check rules out primitive, array and void return types before the kind is
    // read.
    return element.getModifiers().contains(Modifier.STATIC)
        && type instanceof DeclaredType
        && ((DeclaredType) type).asElement().getKind() == ElementKind.ANNOTATION_TYPE;
  }

  /** Whether the map has the entry's key. */
  static boolean hasKey($ImmutableMap map, Map.Entry entry) {
    return map.containsKey(entry.getKey());
  }
}
