package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;

/**
 * Base of the processors that generate a class from the abstract property methods of an annotated
 * type: finds the candidates, their abstract methods and properties, the type parameters and the
 * generated class's name.
 */
public abstract class AutoValueishProcessor extends AbstractProcessor {
  private final String annotationClassName;
  private final String prefix;
  Types typeUtils;
  Elements elementUtils;
  Messager messager;

  AutoValueishProcessor(String annotationClassName, String prefix) {
    this.annotationClassName = annotationClassName;
    this.prefix = prefix;
  }

  @Override
  public synchronized void init(ProcessingEnvironment processingEnv) {
    super.init(processingEnv);
    typeUtils = processingEnv.getTypeUtils();
    elementUtils = processingEnv.getElementUtils();
    messager = processingEnv.getMessager();
  }

  @Override
  public Set<String> getSupportedAnnotationTypes() {
    return Collections.singleton(annotationClassName);
  }

  @Override
  public SourceVersion getSupportedSourceVersion() {
    return SourceVersion.latestSupported();
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
    TypeElement annotation =
        (TypeElement) new ProcessorFunction(this, 0).apply(annotationClassName);
    if (annotation == null) {
      return false;
    }
    for (TypeElement type : ElementFilter.typesIn(round.getElementsAnnotatedWith(annotation))) {
      if (!new AutoValueishPredicate(this, 0).test(type)) {
        continue;
      }
      try {
        processType(type);
      } catch (AbortProcessingException e) {
        // The error was reported at its element.
      } catch (RuntimeException e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        messager.printMessage(
            Diagnostic.Kind.ERROR, "@" + annotation.getSimpleName() + " failed: " + trace, type);
      }
    }
    return false;
  }

  /** Generates the class for one annotated type. */
  abstract void processType(TypeElement type);

  /** Thrown once an error has been reported, to stop the work on one type. */
  static final class AbortProcessingException extends RuntimeException {}

  /** Reports an error at the element; the caller throws what this returns. */
  AbortProcessingException abortWithError(Element element, String message) {
    messager.printMessage(Diagnostic.Kind.ERROR, message, element);
    return new AbortProcessingException();
  }

  /** The name of the class generated for {@code type}, such as {@code AutoValue_Outer_Name}. */
  String generatedClassName(TypeElement type) {
    return prefix + ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT.apply(type);
  }

  /** The qualified name of class {@code name} in package {@code pkg}, which may be empty. */
  static String qualified(String pkg, String name) {
    return pkg.isEmpty() ? name : pkg + "." + name;
  }

  /** Writes a generated source file. */
  void writeSourceFile(String className, String text, TypeElement originatingType) {
    try (Writer writer =
        processingEnv.getFiler().createSourceFile(className, originatingType).openWriter()) {
      writer.write(text);
    } catch (IOException e) {
      throw abortWithError(originatingType, "Could not write " + className + ": " + e);
    }
  }

  /** Sets the variables that every generated class of a type needs. */
  void defineSharedVarsForType(TypeElement type, AutoValueOrBuilderTemplateVars vars) {
    vars.pkg = (String) ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_OWNER.apply(type);
    vars.origClass = (String) ElementFunction.FUNCTION_SIMPLIFY_TYPE_ELEMENT.apply(type);
    vars.simpleClassName = type.getSimpleName().toString();
    List<String> formal = new ArrayList<>();
    List<String> actual = new ArrayList<>();
    for (TypeParameterElement parameter : type.getTypeParameters()) {
      formal.add((String) ElementFunction.FUNCTION_PROCESS_TYPE_PARAMETER.apply(parameter));
      actual.add((String) ElementFunction.FUNCTION_SIMPLIFY_TYPE_PARAMETER.apply(parameter));
    }
    vars.formalTypes = formal.isEmpty() ? "" : "<" + String.join(", ", formal) + ">";
    vars.actualTypes = actual.isEmpty() ? "" : "<" + String.join(", ", actual) + ">";
    List<String> wildcards = Collections.nCopies(actual.size(), "?");
    vars.wildcardTypes = actual.isEmpty() ? "" : "<" + String.join(", ", wildcards) + ">";
  }

  /** The return types of the methods as seen from {@code type}. */
  Map<ExecutableElement, TypeMirror> returnTypes(
      TypeElement type, List<ExecutableElement> methods) {
    TypeFunction memberType = new TypeFunction(new EclipseHack(typeUtils), (DeclaredType) type.asType(), 2);
    Map<ExecutableElement, TypeMirror> types = new LinkedHashMap<>();
    for (ExecutableElement method : methods) {
      types.put(method, (TypeMirror) memberType.apply(method));
    }
    return types;
  }

  /**
   * The properties of the methods, in order. Property names drop a {@code get} or {@code is} prefix
   * when every method has one.
   */
  $ImmutableSet propertySet(Map<ExecutableElement, TypeMirror> methodTypes) {
    boolean prefixed =
        !methodTypes.isEmpty()
            && methodTypes.keySet().stream().allMatch(ElementPredicate.IS_PREFIXED_GETTER);
    List<Property> properties = new ArrayList<>();
    for (Map.Entry<ExecutableElement, TypeMirror> entry : methodTypes.entrySet()) {
      ExecutableElement method = entry.getKey();
      String name = method.getSimpleName().toString();
      if (prefixed) {
        name = name.substring(name.startsWith("is") ? 2 : 3);
        if (name.length() < 2 || !Character.isUpperCase(name.charAt(1))) {
          name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        }
      }
      properties.add(new Property(name, method, entry.getValue()));
    }
    return $ImmutableSet.copyOf(properties);
  }

  static boolean isCandidateType(AutoValueishProcessor processor, TypeElement type) {
    for (AnnotationMirror mirror : type.getAnnotationMirrors()) {
      TypeElement annotation = (TypeElement) new ElementFunction(8).apply(mirror);
      if (annotation.getQualifiedName().contentEquals(processor.annotationClassName)) {
        return !new AutoValueishPredicate(processor, 1).test(type);
      }
    }
    return false;
  }

  /** Whether the class generated for the type is already there, from an earlier round. */
  static boolean isGeneratedType(AutoValueishProcessor processor, TypeElement type) {
    String name = processor.generatedClassName(type);
    String pkg = (String) ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_OWNER.apply(type);
    return new ProcessorFunction(processor, 0).apply(qualified(pkg, name)) != null;
  }

  /** Whether {@code @AutoValue} may stand on the type: an abstract class, not final. */
  static boolean isValueType(TypeElement type) {
    return ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_KIND.apply(type) == ElementKind.CLASS
        && !type.getModifiers().contains(Modifier.FINAL);
  }

  static boolean isPrefixedGetter(ExecutableElement method) {
    String name = method.getSimpleName().toString();
    return (name.length() > 3 && name.startsWith("get") && Character.isUpperCase(name.charAt(3)))
        || (name.length() > 2
            && name.startsWith("is")
            && Character.isUpperCase(name.charAt(2))
            && method.getReturnType().getKind() == TypeKind.BOOLEAN);
  }

  /**
   * Whether an annotation of a property method is copied onto the generated method: a
   * {@code Nullable} that may stand on a method.
   */
  static boolean hasPropertyAnnotation(AnnotationMirror mirror) {
    if (!ElementPredicate.IS_NULLABLE_ANNOTATION.test(mirror)) {
      return false;
    }
    TypeElement annotation = (TypeElement) new ElementFunction(8).apply(mirror);
    for (AnnotationMirror meta : annotation.getAnnotationMirrors()) {
      if (ElementFunction.FUNCTION_PROCESS_ANNOTATION_KIND.apply(meta).equals("Target")) {
        Object targets = processAnnotationMirror(meta).get("value");
        return ElementFunction.FUNCTION_PROCESS_ANNOTATION_VALUE.apply((AnnotationValue) targets)
            .toString()
            .contains("METHOD");
      }
    }
    return true;
  }

  /** The type's simple names from the outermost class down, joined by {@code _}. */
  static Object processTypeElement(TypeElement type) {
    String name = type.getSimpleName().toString();
    Element enclosing = type.getEnclosingElement();
    return enclosing instanceof TypeElement
        ? processTypeElement((TypeElement) enclosing) + "_" + name
        : name;
  }

  /** A type parameter as declared, with its bounds. */
  static Object processTypeParameter(TypeParameterElement parameter) {
    List<String> bounds = new ArrayList<>();
    for (TypeMirror bound : parameter.getBounds()) {
      if (!bound.toString().equals("java.lang.Object")) {
        bounds.add((String) ElementFunction.FUNCTION_ENCODE_TYPE.apply(bound));
      }
    }
    return parameter.getSimpleName()
        + (bounds.isEmpty() ? "" : " extends " + String.join(" & ", bounds));
  }

  /** The name of the package that holds the type. */
  static Object processTypeElementOwner(TypeElement type) {
    Element element = type;
    while (element.getKind() != ElementKind.PACKAGE) {
      element = element.getEnclosingElement();
    }
    return element.toString().equals("unnamed package") ? "" : element.toString();
  }

  /** The annotation's values by element name, defaults included. */
  static Map<String, AnnotationValue> processAnnotationMirror(AnnotationMirror mirror) {
    Map<String, AnnotationValue> values = new LinkedHashMap<>();
    TypeElement annotation = (TypeElement) new ElementFunction(8).apply(mirror);
    for (ExecutableElement element : ElementFilter.methodsIn(annotation.getEnclosedElements())) {
      AnnotationValue value = mirror.getElementValues().get(element);
      value = value == null ? element.getDefaultValue() : value;
      values.put(element.getSimpleName().toString(), value);
    }
    return values;
  }

  static Object processTypeElementKind(TypeElement type) {
    return type.getKind();
  }

  /** The simple name of the annotation's type. */
  static Object processAnnotationMirrorKind(AnnotationMirror mirror) {
    return mirror.getAnnotationType().asElement().getSimpleName().toString();
  }

  /**
   * The abstract methods of the type and its supertypes: the type's own in source order, then the
   * superclasses', then the interfaces'. A method that a class implements is left out.
   */
  static Object processTypeElementBean(TypeElement type) {
    List<TypeElement> types = new ArrayList<>();
    for (TypeElement t = type; t != null; ) {
      types.add(t);
      TypeMirror superclass = t.getSuperclass();
      t = superclass.getKind() == TypeKind.DECLARED
          ? (TypeElement) AutoValueFunction.ELEMENT_TYPE_MAPPER.apply(superclass)
          : null;
    }
    for (int i = 0; i < types.size(); i++) {
      for (TypeMirror itf : types.get(i).getInterfaces()) {
        TypeElement element = (TypeElement) AutoValueFunction.ELEMENT_TYPE_MAPPER.apply(itf);
        if (!types.contains(element)) {
          types.add(element);
        }
      }
    }
    List<ExecutableElement> methods = new ArrayList<>();
    List<String> signatures = new ArrayList<>();
    for (TypeElement t : types) {
      for (ExecutableElement method : ElementFilter.methodsIn(t.getEnclosedElements())) {
        if (!method.getModifiers().contains(Modifier.STATIC)
            && !method.getModifiers().contains(Modifier.PRIVATE)) {
          methods.add(method);
          signatures.add(method.getSimpleName() + "/" + method.getParameters().size());
        }
      }
    }
    List<ExecutableElement> abstractMethods = new ArrayList<>();
    ListIndexPredicate first = new ListIndexPredicate(signatures);
    for (int i = 0; i < methods.size(); i++) {
      if (first.test(i) && methods.get(i).getModifiers().contains(Modifier.ABSTRACT)) {
        abstractMethods.add(methods.get(i));
      }
    }
    return abstractMethods;
  }

  static Object processAnnotationMirrorType(AnnotationMirror mirror) {
    return mirror.getAnnotationType().asElement();
  }

  static Object processAnnotationValue(AnnotationValue value) {
    return value.getValue();
  }

  /** The type element of the given name, or null. */
  static Object processString(AutoValueishProcessor processor, String name) {
    return processor.elementUtils.getTypeElement(name);
  }

  /** Whether the element at {@code index} is the first of its value in the list. */
  static boolean testIndex(List list, int index) {
    return list.indexOf(list.get(index)) == index;
  }

  /** A property as the templates need it. */
  public static class Property {
    private final String name;
    private final ExecutableElement method;
    private final TypeMirror type;
    private final String typeSource;
    private final boolean nullable;
    private final String annotations;

    Property(String name, ExecutableElement method, TypeMirror type) {
      this.name = name;
      this.method = method;
      this.type = type;
      this.typeSource = (String) ElementFunction.FUNCTION_ENCODE_ECLIPSE_TYPE.apply(type);
      this.nullable =
          !type.getKind().isPrimitive()
              && ElementPredicate.IS_PRESENT_OPTIONAL.test(
                  ElementFunction.FUNCTION_NULLABLE_EXECUTABLE.apply(method));
      StringBuilder annotations = new StringBuilder();
      for (AnnotationMirror mirror : method.getAnnotationMirrors()) {
        if (ElementPredicate.HAS_PROPERTY_ANNOTATION.test(mirror)) {
          annotations.append(new ElementFunction(7).apply(mirror)).append(' ');
        }
      }
      this.annotations = annotations.toString();
    }

    public String getName() {
      return name;
    }

    /** The name of the field and parameter: the property name, made no keyword. */
    public String getIdentifier() {
      return SourceVersion.isKeyword(name) ? name + "$" : name;
    }

    public String getMethod() {
      return method.getSimpleName().toString();
    }

    public ExecutableElement getMethodElement() {
      return method;
    }

    /** The type's source form. */
    public String getType() {
      return typeSource;
    }

    public TypeMirror getTypeMirror() {
      return type;
    }

    /** The type's kind, such as {@code INT}, {@code ARRAY} or {@code DECLARED}. */
    public String getKind() {
      return type.getKind().name();
    }

    public boolean isPrimitive() {
      return ElementPredicate.IS_SIMPLE_TYPE.test(type);
    }

    public boolean isNullable() {
      return nullable;
    }

    /** The annotations to copy onto the generated method, each followed by a space. */
    public String getAnnotations() {
      return annotations;
    }

    /** {@code public }, {@code protected } or nothing, as the method is declared. */
    public String getAccess() {
      return ((SimpleMethod) AutoValueFunction.SIMPLE_METHOD_MAPPER.apply(method)).getAccess();
    }

    @Override
    public String toString() {
      return name;
    }
  }
}
