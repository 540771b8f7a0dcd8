/*
 * Finds the builder type nested in an annotated value class and fills the builder's template
 * variables. Builder collects the value class's toBuilder methods, sets the builder name and
 * constructor call, and hands the rest to BuilderMethodClassifierForAutoValue. Builder's statics
 * decide builder types, field types, initializers and required properties; PropertySetter renders
 * each setter's source.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import com.google.auto.value.processor.AutoValueishProcessor.Property;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.PrimitiveType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/** The nested {@code @AutoValue.Builder} type of an {@code @AutoValue} class. */
final class BuilderSpec {
  private final TypeElement type;
  private final AutoValueishProcessor processor;

  BuilderSpec(TypeElement type, ProcessingEnvironment env, AutoValueishProcessor processor) {
    this.type = type;
    this.processor = processor;
  }

  Optional<Builder> getBuilder() {
    // Only the first enclosed element that passes the builder-type test is returned; any later one
    // is ignored.
    for (Element e : type.getEnclosedElements()) {
      if (ElementPredicate.IS_BUILDER_TYPE.test(e.asType())) {
        return Optional.of(new Builder(this, (TypeElement) e));
      }
    }
    return Optional.empty();
  }

  /** A builder type; the statics are the builder's small functions and predicates. */
  public static class Builder {
    final TypeElement builderTypeElement;
    private final BuilderSpec spec;

    Builder(BuilderSpec spec, TypeElement builderTypeElement) {
      this.spec = spec;
      this.builderTypeElement = builderTypeElement;
    }

    void defineVars(AutoValueOrBuilderTemplateVars vars, $ImmutableSet props) {
      DeclaredType type = (DeclaredType) spec.type.asType();
      // toBuilder methods are the value class's methods whose return type passes the builder-type
      // test, that take no parameters, and whose return type as seen from the value type erases to
      // the builder type; each one is rendered as a signature.
      vars.toBuilderMethods =
          (List)
              ((List<?>) new ElementFunction(6).apply(spec.type))
                  .stream()
                  .filter(ElementPredicate.IS_BUILDER_EXECUTABLE)
                  .filter(new OperandPredicate(this, 0))
                  .filter(new ReturnTypePredicate(this, spec.processor.typeUtils, type))
                  .map(BuilderFunction.SIGNATURE)
                  .collect(Collectors.toList());
      vars.builderName = "Builder";
      // finalSubclass and actualTypes are read here, so they must be set before this method runs.
      vars.builderCall = "new " + vars.finalSubclass + vars.actualTypes;
      new BuilderMethodClassifierForAutoValue(spec.processor, builderTypeElement, type, props)
          .defineVars(vars);
    }

    static Object typeParameterBuilderKind(TypeParameterElement p) {
      return p.getSimpleName().toString();
    }

    static boolean isBuilderTypeMirror(TypeMirror t) {
      // The trailing space in the pattern, matched against the space-padded names, means only an
      // annotation whose qualified name ends in ".AutoValue.Builder" counts.
      return t.getKind() == TypeKind.DECLARED
          && ElementFunction.FUNCTION_ANNOTATED_CONSTRUCT_KIND.apply(((DeclaredType) t).asElement())
              .toString().contains(".AutoValue.Builder ");
    }

    static boolean isBuilderExecutable(ExecutableElement m) {
      return ElementPredicate.IS_BUILDER_TYPE.test(m.getReturnType());
    }

    /** Whether the property is an {@code Optional}, empty until set. */
    static boolean isBuilderProperty(Property p) {
      // The test works on the type's text, so only java.util.Optional matches, and no other type
      // named Optional.
      return p.getTypeMirror().toString().startsWith("java.util.Optional<");
    }

    static boolean isPropertyBuilderType(Property p) {
      return p.getTypeMirror().getKind() == TypeKind.DECLARED;
    }

    /** A builder field's type: primitives boxed. */
    static Object fieldType(Types types, TypeMirror t) {
      // Primitives are boxed, e.g. int becomes Integer, so the field can hold null until it is
      // set.
      return ElementFunction.FUNCTION_ENCODE_TYPE.apply(
          t.getKind().isPrimitive() ? types.boxedClass((PrimitiveType) t).asType() : t);
    }

    /** Whether {@code build()} requires the property: its field has no initializer. */
    static boolean isRequired(AutoValueOrBuilderTemplateVars vars, Property p) {
      // Reads the declarations in vars.builderFields, so those must exist first: "String name =
      // null" contains "=" and is optional, while "String name" has no initializer and is
      // required.
      return !vars.builderFields.get(p.getName()).toString().contains("=");
    }

    static void putInit(
        $ImmutableMap.Builder inits, $ImmutableBiMap props, ExecutableElement m, TypeMirror t) {
      Property p = (Property) props.get(m);
      // The initializer is stored under the property's name.
      inits.put(p.getName(), init(p.isNullable(), p));
    }

    /** The builder field's initializer. */
    static String init(boolean nullable, Property p) {
      // Nullable takes priority: a nullable Optional gets " = null", a non-nullable Optional " =
      // java.util.Optional.empty()", anything else no initializer.
      return nullable ? " = null"
          : ElementPredicate.IS_BUILDER_PROPERTY.test(p) ? " = java.util.Optional.empty()" : "";
    }

    /** Whether the method can be a toBuilder: it takes no parameters. */
    static boolean isToBuilder(Builder builder, ExecutableElement m) {
      return m.getParameters().isEmpty();
    }

    static Object first(Collection c) {
      // Returns null rather than throwing on an empty collection, which classify relies on to
      // detect a missing build method.
      return c.isEmpty() ? null : c.iterator().next();
    }

    static boolean returnsBuilder(Builder builder, Types types, DeclaredType type, ExecutableElement m) {
      // asMemberOf views the method's return type from the value's declared type, substituting its
      // type arguments before the erasures are compared.
      return types.isSameType(
          types.erasure(((ExecutableType) types.asMemberOf(type, m)).getReturnType()),
          types.erasure(builder.builderTypeElement.asType()));
    }
  }

  /** A setter of a property. */
  public static class PropertySetter {
    private final BuilderMethodClassifier classifier;
    private final ExecutableElement method;
    private final Property property;

    PropertySetter(
        BuilderMethodClassifier classifier, ExecutableElement method, Property property) {
      this.classifier = classifier;
      this.method = method;
      this.property = property;
    }

    /** The setter's source. */
    public Object getSetter() {
      // Builds the body in this order: a guard that throws IllegalStateException when the property
      // has a property builder and its field name plus "Builder$" is non-null, a null check unless
      // the parameter test holds or the field starts as " = null", then the assignment, and
      // finally "return this;".
      VariableElement v = method.getParameters().get(0);
      Object x = AutoValueFunction.PROPERTY_BUILDER_NAME_MAPPER.apply(v);
      String n = property.getName();
      // Null is let through only when the parameter function returns true or the field's
      // initializer is exactly " = null"; every other setter rejects null with the property name
      // as the message.
      boolean nullable = (Boolean) ElementFunction.FUNCTION_PARAMETER_PRIMITIVE.apply(v)
          || classifier.inits.get(n).equals(" = null");
      return BuilderFunction.SIGNATURE.apply(method)
          + " {"
          + (classifier.propertyBuilders.containsKey(n)
              ? " if (" + n + "Builder$ != null) throw new IllegalStateException();" : "")
          + (nullable ? ""
              : " if (" + x + " == null) throw new NullPointerException(\"" + n + "\");")
          + " this." + n + " = "
          + (AutoValueFunction.VARIABLE_TYPE_MAPPER.apply(v).equals(property.getType())
                  || !ElementPredicate.IS_BUILDER_PROPERTY.test(property)
              ? x
              : new ElementFunction(17).apply(x))
          + "; return this; }";
    }
  }

  /** A getter of a property in the builder. */
  public static class PropertyGetter {
    final ExecutableElement method;

    PropertyGetter(ExecutableElement method) {
      this.method = method;
    }

    /**
     * classify uses this method name as the field name in the generated getter body.
     */
    public String getName() {
      return method.getSimpleName().toString();
    }
  }

  /** Copies a setter's value into an {@code Optional} property. */
  public static class Copier {
    static Object processCopierString(String s) {
      // e.g. "x" becomes "java.util.Optional.of(x)".
      return "java.util.Optional.of(" + s + ")";
    }
  }
}
