/*
 * Decides whether a builder method for a property, such as fooBuilder() for foo, can be generated,
 * and if so builds its source: a field holding the nested builder and a method that fills it on
 * first call. classify collects makers, the members of the property's type that pass an
 * ExecutablePredicate filter and whose return type, as a member of the property type, is exactly
 * the method's return type. It then needs a maker declared in that type that passes the setter
 * predicate, and a member of the builder type that passes the accessor and filter predicates. The
 * remaining static methods are the tests and helpers those predicate objects call.
 */
package com.google.auto.value.processor;

import com.google.auto.value.processor.AutoValueishProcessor.Property;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Types;

/**
 * Classifies {@code fooBuilder()} methods: the property type has {@code builder()}, its builder
 * {@code build()}.
 */
final class PropertyBuilderClassifier {
  private final Types types;

  private PropertyBuilderClassifier(Types types) {
    this.types = types;
  }

  static Optional<PropertyBuilder> classify(
      BuilderMethodClassifier c, ExecutableElement m, String name) {
    Property p = c.props.get(name);
    if (p == null || !ElementPredicate.IS_PROPERTY_BUILDER_TYPE.test(p)) {
      return Optional.empty();
    }
    // The cast throws ClassCastException unless the property's type is a DeclaredType.
    DeclaredType type = (DeclaredType) p.getTypeMirror();
    TypeElement e = (TypeElement) type.asElement();
    TypeMirror builder = m.getReturnType();
    // The classifier only wraps the processor's Types so predicate objects can reach it.
    PropertyBuilderClassifier pbc = new PropertyBuilderClassifier(c.processor.typeUtils);
    List<?> makers =
        (List<?>) methods(c, e).stream().filter(new ExecutablePredicate(0, 1))
            .filter(new ReturnTypePredicate(pbc, type, builder)).collect(Collectors.toList());
    // Erasure drops type arguments, since the static builder() call is written on the raw class.
    String make =
        ElementFunction.FUNCTION_ENCODE_TYPE.apply(pbc.types.erasure(type)) + ".builder()";
    // For the name foo the field is fooBuilder$.
    String field = name + "Builder$";
    // The leading ! negates only the first stream, so the result is empty when no maker declared
    // in the type passes the setter test, or when no member of the builder type passes both the
    // accessor and filter tests; when a maker passes the getter test the field starts from
    // foo.toBuilder() unless foo is null.
    return !makers.stream().filter(new OperandPredicate(e, 2)).filter(ElementPredicate.IS_PROPERTY_SETTER)
                .reduce(ExecutableMerger.INSTANCE).isPresent()
            || methods(c, pbc.types.asElement(builder)).stream()
                .filter(ElementPredicate.IS_PROPERTY_ACCESSOR)
                .noneMatch(new ExecutableFilterPredicate(pbc, e, 0))
        ? Optional.empty()
        : Optional.of(
            new PropertyBuilder(
                "private " + ElementFunction.FUNCTION_ENCODE_TYPE.apply(builder) + " " + field
                    + ";\n  " + BuilderFunction.SIGNATURE.apply(m)
                    + " { if (" + field + " == null) " + field + " = "
                    + (makers.stream().anyMatch(ElementPredicate.IS_PROPERTY_GETTER)
                        ? name + " == null ? " + make + " : " + name + ".toBuilder()" : make)
                    + "; return " + field + "; }"));
  }

  private static List<ExecutableElement> methods(BuilderMethodClassifier c, Element type) {
    // getAllMembers includes inherited members, so methods from supertypes count; ElementFilter
    // keeps only the methods.
    return ElementFilter.methodsIn(c.processor.elementUtils.getAllMembers((TypeElement) type));
  }

  static Object propertyBuilderGetter(ExecutableElement m) {
    // The pattern's dollar sign anchors at the end, so fooBuilder gives foo and fooBuilderBuilder
    // gives fooBuilder.
    return m.getSimpleName().toString().replaceFirst("Builder$", "");
  }

  static boolean isPropertyBuilderSetter(ExecutableElement m) {
    return m.getModifiers().contains(Modifier.STATIC) && m.getSimpleName().contentEquals("builder");
  }

  static boolean isPropertyBuilderGetter(ExecutableElement m) {
    return !m.getModifiers().contains(Modifier.STATIC)
        && m.getSimpleName().contentEquals("toBuilder");
  }

  static boolean isPropertyBuilderAccessor(ExecutableElement m) {
    // The method must both pass the ExecutablePredicate with codes 0 and 0 and be named build.
    return new ExecutablePredicate(0, 0).test(m) && m.getSimpleName().contentEquals("build");
  }

  /** Whether the method returns the type. */
  static boolean isMethodInType(
      PropertyBuilderClassifier c, TypeElement type, ExecutableElement m) {
    // Erasures are compared, so type arguments are ignored, and a return type assignable to the
    // type, such as a subclass, also counts.
    return c.types.isAssignable(c.types.erasure(m.getReturnType()), c.types.erasure(type.asType()));
  }

  static ExecutableElement mergeMethods(ExecutableElement first, ExecutableElement second) {
    // Keeps the first of two, so a reduction with it gives the first element and is present
    // exactly when the stream has one.
    return first;
  }

  static boolean matchesParameterCount(int count, ExecutableElement m) {
    return m.getParameters().size() == count;
  }

  /** Whether the method can be called with {@code count} arguments. */
  static boolean matchesMethod(int count, ExecutableElement m) {
    // Private methods never match; with count 0 a non-private method with no parameters does.
    return !m.getModifiers().contains(Modifier.PRIVATE) && matchesParameterCount(count, m);
  }

  /** Whether the method, a member of {@code type}, returns {@code builder}. */
  static boolean returnsType(
      PropertyBuilderClassifier c, DeclaredType type, TypeMirror builder, ExecutableElement m) {
    // asMemberOf substitutes type's actual arguments for the declaring class's type parameters
    // before the exact-same-type comparison.
    return c.types.isSameType(((ExecutableType) c.types.asMemberOf(type, m)).getReturnType(),
        builder);
  }

  static boolean isDeclaredIn(TypeElement type, ExecutableElement m) {
    // Compares the declaring element, so a method inherited from a supertype fails.
    return m.getEnclosingElement().equals(type);
  }

  /** A property builder method, with its field. */
  public static class PropertyBuilder {
    /**
     * Holds the full text of the field declaration and the method.
     */
    private final Object source;

    PropertyBuilder(Object source) {
      this.source = source;
    }

    /** A setter parameter's name. */
    static Object propertyBuilderName(VariableElement p) {
      return p.getSimpleName().toString();
    }

    public Object getPropertyBuilderMethod() {
      return source;
    }
  }
}
