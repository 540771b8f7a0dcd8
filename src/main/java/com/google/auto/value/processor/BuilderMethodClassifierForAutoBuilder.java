/*
 * Classifies a builder whose properties are the parameters of a constructor or method. It first
 * maps each builder type parameter's name to its type, then for each parameter records its type
 * under the parameter name and derives a Property, which is stored by name. The built type it
 * classifies against is the enclosing class for a constructor and the return type otherwise.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import java.util.HashMap;
import java.util.Map;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.TypeVariable;
import javax.lang.model.util.Types;

/** The builder method classifier of {@code @AutoBuilder}: the properties are the parameters. */
final class BuilderMethodClassifierForAutoBuilder extends BuilderMethodClassifier {
  BuilderMethodClassifierForAutoBuilder(
      AutoBuilderProcessor processor, TypeElement builderType, ExecutableElement e) {
    super(processor, builderType);
    // Keyed by type parameter name, so a parameter type is looked up by its text.
    Map<Object, Object> variables = new HashMap<>();
    Map<Object, Object> types = new HashMap<>();
    for (TypeParameterElement t : builderType.getTypeParameters()) {
      variables.put(t.toString(), t.asType());
    }
    Function type = new TypeFunction(new MapLookupFunction(variables, 0), processor.typeUtils, 0);
    Function property = new BuilderPropertyFunction(processor, types, inits);
    for (VariableElement v : e.getParameters()) {
      // The type goes into types before property.apply runs on the same parameter, and the
      // property function holds this same map.
      types.put(ElementFunction.FUNCTION_PARAMETER_NAME.apply(v), type.apply(v));
      AutoValueishProcessor.Property p = (AutoValueishProcessor.Property) property.apply(v);
      props.put(p.getName(), p);
    }
    // For a constructor the built type is its class's type, since a constructor's return type is
    // void.
    classify(e.getKind() == ElementKind.CONSTRUCTOR ? e.getEnclosingElement().asType()
        : e.getReturnType());
  }

  static Object parameterName(VariableElement p) {
    return p.getSimpleName().toString();
  }

  /** The qualified names of the annotations of the parameter and of its type. */
  static Object parameterAnnotations(VariableElement p) {
    Function kind = ElementFunction.FUNCTION_ANNOTATED_CONSTRUCT_KIND;
    // Joins the padded annotation names of the parameter and of its type, e.g. " a.N " followed by
    // " b.M ".
    return kind.apply(p) + "" + kind.apply(p.asType());
  }

  static Object parameterType(VariableElement p) {
    return p.asType();
  }

  static Object parameterPrimitive(VariableElement p) {
    return p.asType().getKind().isPrimitive();
  }

  /** The parameter's type, a type variable mapped by {@code function}. */
  static Object mappedType(Function function, Types types, VariableElement p) {
    TypeMirror t = (TypeMirror) ElementFunction.FUNCTION_PARAMETER_TYPE.apply(p);
    // Only type variables go through function; every other type comes back as it is.
    return t.getKind() == TypeKind.TYPEVAR ? function.apply(t) : t;
  }

  static Object substitute(Map map, TypeVariable v) {
    return new MapLookupFunction(map, 1).apply(v);
  }
}
