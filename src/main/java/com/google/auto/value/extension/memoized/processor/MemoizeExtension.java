/*
 * Generates, for an @AutoValue class with @Memoized methods, a subclass in the extension chain
 * that overrides each of them with a synchronized method that runs the superclass body once and
 * caches its result. generateClass mirrors the class's type variables in its declaration and
 * superclass, copies selected class annotations and adds a constructor that forwards every
 * property. It then writes a value field, a flag field and an override for each candidate method.
 * The static methods hold name and eligibility tests: @Memoized by qualified name, overridable
 * modifiers, a non-void return and no parameters.
 */
package com.google.auto.value.extension.memoized.processor;

import autovalue.shaded.com.squareup.javapoet$.$AnnotationSpec;
import autovalue.shaded.com.squareup.javapoet$.$TypeSpec;
import com.google.auto.value.extension.AutoValueExtension;
import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.TypeVariableName;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;

/** Overrides each {@code @Memoized} method by a synchronized one running its body once. */
public final class MemoizeExtension extends AutoValueExtension {
  @Override
  public boolean applicable(Context c) {
    // The extension applies only when the candidate list is non-empty, so a class without memoized
    // methods gets no extra class in the chain.
    return !((List) MemoizedMapper.GENERATOR_OF.apply(c.autoValueClass())).isEmpty();
  }

  @Override
  public String generateClass(Context c, String name, String parent, boolean isFinal) {
    TypeElement type = c.autoValueClass();
    List vars = (List) type.getTypeParameters().stream()
        .map(MemoizedMapper.TYPE_PARAMETER_OF).collect(Collectors.toList());
    ClassName sup = ClassName.get(c.packageName(), parent);
    // A class with type variables A and B yields name<A, B> extends parent<A, B>; without type
    // variables the superclass is the plain parent name. Non-final classes are made abstract.
    TypeSpec.Builder b = TypeSpec.classBuilder(name).addTypeVariables(vars)
        .addModifiers(isFinal ? Modifier.FINAL : Modifier.ABSTRACT)
        .superclass(vars.isEmpty() ? sup
            : ParameterizedTypeName.get(sup, (TypeName[]) vars.toArray(new TypeName[0])));
    for (AnnotationMirror a : type.getAnnotationMirrors()) {
      if (MemoizedPredicate.IS_GENERATOR_ANNOTATION.test(a)) {
        AnnotationSpec.Builder s =
            AnnotationSpec.builder((ClassName) TypeName.get(a.getAnnotationType()));
        // getElementValues holds only elements that were set explicitly, so defaults are left out;
        // @GwtCompatible(serializable = true) is rebuilt with serializable = true alone.
        for (ExecutableElement k : a.getElementValues().keySet()) {
          s.addMember(k.getSimpleName().toString(), "$L",
              MemoizedMapper.ANNOTATION_VALUE_OF.apply(a.getElementValues().get(k)));
        }
        new AnnotationAdder(new $TypeSpec.Builder(b)).accept(new $AnnotationSpec(s.build()));
      }
    }
    MethodSpec.Builder init = MethodSpec.constructorBuilder();
    // Adds one parameter per property, named after it, in the map's order, and the super call
    // passes the same names in that order, e.g. (int x, List<String> tags) { super(x, tags); }, so
    // the order must match the parent constructor.
    for (String p : c.propertyTypes().keySet()) {
      init.addParameter(TypeName.get(c.propertyTypes().get(p)), p);
    }
    b.addMethod(
        init.addStatement("super($L)", String.join(", ", c.propertyTypes().keySet())).build());
    List methods = (List) MemoizedMapper.GENERATOR_OF.apply(type);
    for (Object e : methods) {
      String n = ((ExecutableElement) e).getSimpleName().toString();
      String done = (String) MemoizedMapper.GENERATOR_NAME_OF.apply(n);
      // Finds the method again by name among the candidates and keeps one that OverridePredicate
      // accepts for the class type; get throws if none matches.
      ExecutableElement m = (ExecutableElement) methods.stream().filter(new MethodNamePredicate(n))
          .filter(new OverridePredicate(new Generator(c), type.asType())).findFirst().get();
      List keys = (List) Stream.concat(m.getAnnotationMirrors().stream(),
              m.getReturnType().getAnnotationMirrors().stream())
          .map(MemoizedMapper.GENERATOR_KEY_OF).collect(Collectors.toList());
      // A key of Nullable on the method or on its return type keeps a null result; otherwise the
      // result goes through Objects.requireNonNull, which fails with "label() is null" for a
      // method named label.
      String value = keys.contains("Nullable") ? "super." + n + "()"
          : "java.util.Objects.requireNonNull(super." + n + "(), \"" + n + "() is null\")";
      // The override tests the flag, stores the body's result in the field named after the method,
      // sets the flag and then returns the field; synchronized makes the first computation and the
      // flag write happen once, even across threads.
      b.addField(TypeName.get(m.getReturnType()), n, Modifier.PRIVATE)
          .addField(TypeName.BOOLEAN, done, Modifier.PRIVATE)
          .addMethod(MethodSpec.overriding(m).addModifiers(Modifier.SYNCHRONIZED)
              .addCode("if (!$2N) {\n  $1N = $3L;\n  $2N = true;\n}\nreturn $1N;\n", n, done, value)
              .build());
    }
    return JavaFile.builder(c.packageName(), b.build()).build().toString();
  }

  static Name memoizeValueOf(AnnotationMirror a) {
    return ((TypeElement) a.getAnnotationType().asElement()).getQualifiedName();
  }

  static boolean isMemoizeName(Name n) {
    return n.contentEquals("com.google.auto.value.extension.memoized.Memoized");
  }

  static boolean isMemoizeMethod(ExecutableElement m) {
    return m.getAnnotationMirrors().stream().map(MemoizedMapper.MEMOIZE_VALUE_OF)
        .anyMatch(MemoizedPredicate.IS_MEMOIZE_NAME);
  }

  /** Picks the methods to override. */
  static final class Generator {
    final Context context;

    Generator(Context context) {
      this.context = context;
    }

    static boolean overridesMethod(Generator g, TypeMirror t, ExecutableElement m) {
      return MemoizedPredicate.IS_MEMOIZE_METHOD.test(m) && g.context.processingEnvironment()
          .getTypeUtils().asElement(t).equals(m.getEnclosingElement());
    }

    static List mapTypeElement(TypeElement t) {
      return (List) ElementFilter.methodsIn(t.getEnclosedElements()).stream()
          .filter(MemoizedPredicate.IS_MEMOIZE_METHOD).filter(MemoizedPredicate.IS_ELIGIBLE_METHOD)
          .collect(Collectors.toList());
    }

    static String mapAnnotationMirror(AnnotationMirror a) {
      return a.getAnnotationType().asElement().getSimpleName().toString();
    }

    static String mapAnnotationValue(AnnotationValue v) {
      return v.toString();
    }

    static TypeVariableName mapTypeParameter(TypeParameterElement p) {
      return TypeVariableName.get(p);
    }

    static String mapString(String n) {
      // For example, label becomes label$done.
      return n + "$done";
    }

    static boolean isGeneratorAnnotation(AnnotationMirror a) {
      return "GwtCompatible".equals(MemoizedMapper.GENERATOR_KEY_OF.apply(a));
    }

    static boolean isMemoizable(ExecutableElement m) {
      return !m.getReturnType().toString().equals("void") && m.getParameters().isEmpty();
    }

    static boolean isOverridable(ExecutableElement m) {
      // removeAll returns true when it removed anything, so the result is true only if the method
      // has none of private, static or final.
      return !EnumSet.of(Modifier.PRIVATE, Modifier.STATIC, Modifier.FINAL)
          .removeAll(m.getModifiers());
    }

    static boolean isEligibleMethod(ExecutableElement m) {
      return MemoizedPredicate.IS_OVERRIDABLE.test(m) && MemoizedPredicate.IS_MEMOIZABLE.test(m);
    }

    /** Finds methods by name. */
    static final class MethodOverrider {
      static boolean hasMethodName(String name, ExecutableElement m) {
        return m.getSimpleName().contentEquals(name);
      }
    }
  }
}
