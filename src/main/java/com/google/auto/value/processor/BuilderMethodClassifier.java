/*
 * Sorts a builder type's methods into build methods, setters, getters and property-builder
 * methods, and turns them into source text for the template variables. A subclass fills props and
 * inits and then calls classify, which checks each method against those maps and fills builds,
 * setters, methods and propertyBuilders. defineVars reads what classify stored, so it must run
 * after it, and it appends the setters to methods only at that point, after the getters and
 * property-builder methods. Any method that fits no category stops processing with an error naming
 * the method.
 */
package com.google.auto.value.processor;

import com.google.auto.value.processor.AutoValueishProcessor.Property;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.lang.model.AnnotatedConstruct;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/** Sorts a builder's methods into setters, property builders, getters and build. */
abstract class BuilderMethodClassifier {
  final AutoValueishProcessor processor;
  final TypeElement builderType;
  /**
   * A LinkedHashMap keeps properties in the order the subclass added them, so builder fields and
   * builderRequired follow that order.
   */
  final Map<String, Property> props = new LinkedHashMap<>();
  /** By property name: the builder field's initializer. */
  final Map<String, String> inits = new HashMap<>();
  /**
   * Keyed by property name; getSetter checks containsKey here to decide whether the setter must
   * refuse once a property builder is in use.
   */
  final Map<String, Object> propertyBuilders = new HashMap<>();
  /**
   * Source text of each generated builder method: getters and property-builder methods are added
   * during classify, and setters are added in defineVars.
   */
  final List<Object> methods = new ArrayList<>();
  private final List<Object> setters = new ArrayList<>();
  /**
   * Every method whose erased return type is the built type; defineVars renders only the first
   * one.
   */
  private final List<ExecutableElement> builds = new ArrayList<>();

  BuilderMethodClassifier(AutoValueishProcessor processor, TypeElement builderType) {
    this.processor = processor;
    this.builderType = builderType;
  }

  /** Sorts the builder's methods; {@code built} is what {@code build()} returns. */
  void classify(TypeMirror built) {
    Types types = processor.typeUtils;
    for (ExecutableElement m :
        (List<ExecutableElement>) new ElementFunction(6).apply(builderType)) {
      String n = m.getSimpleName().toString();
      // p is the first of the method name and its form derived with the "set" prefix that the
      // predicate accepts, or null if neither is accepted.
      Object p = Stream.of(n, new ProcessorFunction("set", 1).apply(n)).filter(new PropertyNamePredicate(this, 0))
          .findFirst().orElse(null);
      int k = m.getParameters().size();
      String q = (String) ElementFunction.FUNCTION_PROPERTY_BUILDER_GETTER.apply(m);
      Optional<?> propertyBuilder = Optional.empty();
      // The build test comes first, so a no-argument method returning the built type is a build
      // method even when its name is also a property name; erasure makes type arguments
      // irrelevant.
      if (k == 0 && types.isSameType(types.erasure(m.getReturnType()), types.erasure(built))) {
        builds.add(m);
      } else if (k == 1 && p != null) {
        setters.add(new BuilderSpec.PropertySetter(this, m, props.get(p)));
      } else if (k == 0 && n.equals(p)) {
        n = (String) BuilderFunction.GETTER_NAME.apply(new BuilderSpec.PropertyGetter(m));
        methods.add(BuilderFunction.SIGNATURE.apply(m) + " { if (" + n
            + " == null) throw new IllegalStateException(); return " + n + "; }");
      } else if (k > 0 || !ElementPredicate.IS_BUILDER_NAME.test(m.getSimpleName())
          || !(propertyBuilder = PropertyBuilderClassifier.classify(this, m, q)).isPresent()) {
        // Reached by a method with parameters that matched no property, or a no-argument method
        // that fails the builder-name test or that PropertyBuilderClassifier rejects;
        // short-circuiting means propertyBuilder is assigned only when the first two tests pass.
        throw processor.abortWithError(m, "Method " + n + " matches no property of " + built);
      }
      // propertyBuilder stays empty in every other branch, so only property-builder methods reach
      // the consumer.
      propertyBuilder.ifPresent(new PropertyBuilderConsumer(this, q));
    }
    // first returns null for an empty list, so this rejects a builder with no build method and
    // guarantees builds.get(0) in defineVars.
    if (BuilderFunction.FIRST.apply(builds) == null) {
      throw processor.abortWithError(builderType, "Builder has no method returning " + built);
    }
  }

  void defineVars(AutoValueOrBuilderTemplateVars vars) {
    vars.builderFields = new HashMap<>();
    for (Property p : props.values()) {
      String n = p.getName();
      // Each field is its type text, the name and the initializer, e.g. a nullable name gives
      // "<type> name = null".
      vars.builderFields.put(n,
          new TypesFunction(processor.typeUtils, 0).apply(p.getTypeMirror()) + " " + n + inits.get(n));
    }
    // Setters go last, after getters and property-builder methods.
    methods.addAll((List) setters.stream().map(AutoValueFunction.PROPERTY_SETTER_MAPPER)
        .collect(Collectors.toList()));
    vars.builderMethods = methods;
    vars.propertyBuilders = propertyBuilders;
    vars.buildMethod = (String) BuilderFunction.SIGNATURE.apply(builds.get(0));
    vars.builderSuper = builderType.getKind().isInterface() ? "implements" : "extends";
    // With no type parameters joining yields "<>", which replace removes, so a plain Builder gets
    // no empty brackets; Builder<K, V> keeps them.
    vars.builderTypeName =
        ElementFunction.FUNCTION_SIMPLIFY_TYPE_ELEMENT.apply(builderType)
            + ((String) builderType.getTypeParameters().stream()
                    .map(ElementFunction.FUNCTION_TYPE_PARAMETER_BUILDER_KIND)
                    .collect(Collectors.joining(", ", "<", ">")))
                .replace("<>", "");
    vars.builderRequired = (List) props.values().stream().filter(new OperandPredicate(vars, 1))
        .collect(Collectors.toList());
  }

  static boolean isBuilderName(Name n) {
    // The length test rejects the bare name "Builder": "namesBuilder" passes, "Builder" does not.
    return n.length() > 7 && n.toString().endsWith("Builder");
  }

  /** The qualified names of the construct's annotations, each between spaces. */
  static Object annotatedConstructKind(AnnotatedConstruct c) {
    // Prefix, separator and suffix are all spaces, e.g. " a.B c.D ", so a search for a name
    // followed by a space matches whole names only; with no annotations the result is two spaces.
    return c.getAnnotationMirrors().stream().map(ElementFunction.FUNCTION_ANNOTATION_MIRROR_KIND)
        .collect(Collectors.joining(" ", " ", " "));
  }

  static Object annotationMirrorKind(AnnotationMirror a) {
    return a.getAnnotationType().toString();
  }

  /** The property that {@code name} names after the prefix: {@code age} for {@code setAge}. */
  static Object processStringPair(String prefix, String name) {
    int i = prefix.length();
    // The letter after the prefix must be uppercase: "setAge" gives "age", while "settle" and
    // "set" come back unchanged.
    return name.length() > i && name.startsWith(prefix) && Character.isUpperCase(name.charAt(i))
        ? Character.toLowerCase(name.charAt(i)) + name.substring(i + 1)
        : name;
  }

  static void addPropertyBuilder(
      BuilderMethodClassifier c, String name, PropertyBuilderClassifier.PropertyBuilder b) {
    c.propertyBuilders.put(name, b);
    // Records the property builder under the property name and adds its method's source to the
    // builder methods.
    c.methods.add(BuilderFunction.PROPERTY_BUILDER_METHOD.apply(b));
  }

  static boolean isProperty(BuilderMethodClassifier c, String name) {
    return c.props.containsKey(name);
  }
}
