/*
 * Generates a builder class for an annotated builder type. It reads callMethod and ofClass from
 * the annotation, collects names from the builder's methods that pass the setter filter, and picks
 * the first non-private constructor or static method of the target class that passes the name,
 * parameter-count and parameter-name filters. It then fills the shared template variables, lets
 * BuilderMethodClassifierForAutoBuilder classify the builder's methods, and writes the class from
 * autobuilder.vm. The static helpers are the pieces that those filters and mappers combine.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Types;

/**
 * Generates {@code AutoBuilder_Outer_Builder}, calling the constructor or method the setters match.
 */
public class AutoBuilderProcessor extends AutoValueishProcessor {
  public AutoBuilderProcessor() {
    super("com.google.auto.value.AutoBuilder", "AutoBuilder_");
  }

  @Override
  void processType(TypeElement type) {
    Map<String, AnnotationValue> values = null;
    // Matches on the simple name, and the last matching mirror wins.
    for (AnnotationMirror a : type.getAnnotationMirrors()) {
      if (ElementFunction.FUNCTION_PROCESS_ANNOTATION_KIND.apply(a).equals("AutoBuilder")) {
        values = processAnnotationMirror(a);
      }
    }
    String call = (String) values.get("callMethod").getValue();
    Element of = typeUtils.asElement((TypeMirror) values.get("ofClass").getValue());
    // When ofClass is Void, the builder builds its enclosing class. For example, a Builder nested
    // in Person targets Person.
    TypeElement target =
        (TypeElement) (of.getSimpleName().contentEquals("Void") ? type.getEnclosingElement() : of);
    // Copying into an ImmutableSet keeps iteration order and drops duplicates, so two setters with
    // the same name count once.
    $ImmutableSet names =
        $ImmutableSet.copyOf(
            (Collection)
                ((List<?>) new ElementFunction(6).apply(type))
                    .stream()
                    .filter(new ExecutableFilterPredicate(this, type, 1))
                    .map(AutoValueFunction.EXECUTABLE_STRING_MAPPER)
                    .map(new ProcessorFunction("set", 1))
                    .collect(Collectors.toCollection(TypeMirrorSetSupplier.BUILDER_SUPPLIER)));
    // Methods are listed before constructors, but the name filter keeps only one of the two kinds.
    List<ExecutableElement> all = ElementFilter.methodsIn(target.getEnclosedElements());
    all.addAll(ElementFilter.constructorsIn(target.getEnclosedElements()));
    Object e =
        all.stream()
            .filter(ElementPredicate.IS_AUTO_BUILDER)
            .filter(new MethodNamePredicate(call.isEmpty() ? "<init>" : call, 0))
            .filter(new ExecutablePredicate(names.size(), 2))
            .filter(new ExecutableFilterPredicate(this, names, 2))
            .findFirst()
            .orElse(null);
    // For example: "No static method of of Person has parameters [name, age]".
    if (e == null) {
      throw abortWithError(
          type, "No " + (call.isEmpty() ? "constructor" : "static method " + call) + " of " + target
              + " has parameters " + names);
    }
    AutoValueOrBuilderTemplateVars vars =
        new AutoValueOrBuilderTemplateVars() {
          @Override
          String templateName() {
            return "autobuilder.vm";
          }
        };
    defineSharedVarsForType(type, vars);
    BuilderMethodClassifier c =
        new BuilderMethodClassifierForAutoBuilder(this, type, (ExecutableElement) e);
    vars.props = $ImmutableSet.copyOf(c.props.values());
    // The generated class is also the builder the template names.
    vars.subclass = vars.builderName = generatedClassName(type);
    // Erasure drops the target's type arguments, so the call site carries none.
    String owner =
        (String) ElementFunction.FUNCTION_ENCODE_TYPE.apply(typeUtils.erasure(target.asType()));
    // An empty callMethod gives new followed by the owner; callMethod of gives the owner followed
    // by .of.
    vars.builderCall = call.isEmpty() ? "new " + owner : owner + "." + call;
    c.defineVars(vars);
    writeSourceFile((vars.pkg.isEmpty() ? "" : vars.pkg + ".") + vars.subclass,
        vars.toText(), type);
  }

  static Object executableString(ExecutableElement m) {
    return m.getSimpleName().toString();
  }

  static Object variableName(VariableElement p) {
    return p.getSimpleName().toString();
  }

  static Object variableType(VariableElement p) {
    return ElementFunction.FUNCTION_ENCODE_TYPE.apply(p.asType());
  }

  /** Whether the parameter defaults to null: it is {@code @Nullable}. */
  static Object variableDefault(VariableElement p) {
    // A text search: true when the string form of the parameter's annotations contains "Nullable "
    // with its trailing space.
    return ElementFunction.FUNCTION_PARAMETER_ANNOTATIONS.apply(p).toString()
        .contains("Nullable ");
  }

  /** The parameter as a generated method declares it. */
  static Object variableBuilder(VariableElement p) {
    return AutoValueFunction.VARIABLE_TYPE_MAPPER.apply(p) + " " + p.getSimpleName();
  }

  static boolean isAutoBuilderExecutable(ExecutableElement m) {
    // Instance methods never qualify. Constructors of any non-private access do.
    return (m.getKind() == ElementKind.CONSTRUCTOR || m.getModifiers().contains(Modifier.STATIC))
        && !m.getModifiers().contains(Modifier.PRIVATE);
  }

  /**
   * The property of a parameter, of its type in {@code types}; its field initializer goes to
   * {@code inits}.
   */
  static Object propertyForParameter(
      AutoBuilderProcessor processor, Map types, Map inits, VariableElement v) {
    String name = (String) AutoValueFunction.VARIABLE_NAME_MAPPER.apply(v);
    // types.get yields null when the map has no type for this name.
    Property p = new Property(name, (ExecutableElement) v.getEnclosingElement(),
        (TypeMirror) types.get(name));
    // Records the field initializer, chosen from the parameter's default flag, under the same
    // name.
    inits.put(name,
        BuilderSpec.Builder.init((Boolean) AutoValueFunction.VARIABLE_DEFAULT_MAPPER.apply(v), p));
    return p;
  }

  /** Whether the method is a setter of the builder {@code type}. */
  static boolean isMethodForType(
      AutoBuilderProcessor processor, TypeElement type, ExecutableElement m) {
    Types t = processor.typeUtils;
    // Erasures are compared, so a setter declared to return Builder<T> matches the builder type
    // Builder<T>.
    return new ExecutablePredicate(1, 2).test(m)
        && t.isSameType(t.erasure(m.getReturnType()), t.erasure(type.asType()));
  }

  /** Whether the set names every parameter of the method. */
  static boolean isMethodInSet(
      AutoBuilderProcessor processor, $ImmutableSet set, ExecutableElement m) {
    // Extra names in the set are allowed; only parameters missing from it fail.
    return set.containsAll(
        (List) m.getParameters().stream().map(AutoValueFunction.VARIABLE_NAME_MAPPER)
            .collect(Collectors.toList()));
  }

  static boolean hasParameterCount(int count, ExecutableElement m) {
    return m.getParameters().size() == count;
  }

  static boolean isMethodNamed(String name, ExecutableElement m) {
    return m.getSimpleName().contentEquals(name);
  }

  static Object supplyValue() {
    // A LinkedHashSet keeps names in the order they were added.
    return new LinkedHashSet<>();
  }
}
