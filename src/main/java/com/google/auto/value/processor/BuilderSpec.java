package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.Collection;
import java.util.Optional;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/** The nested {@code @AutoValue.Builder} type of an {@code @AutoValue} class. TODO(builder). */
final class BuilderSpec {
  BuilderSpec(TypeElement autoValueClass, ProcessingEnvironment processingEnv, AutoValueishProcessor processor) {}

  /** The builder, when the class has one. */
  Optional<Builder> getBuilder() {
    return Optional.empty();
  }

  /** A builder type and its methods. */
  public static class Builder {
    TypeElement builderTypeElement;

    /** Sets the builder variables of the template. */
    void defineVars(AutoValueOrBuilderTemplateVars vars, $ImmutableSet properties) {}

    static Object typeParameterBuilderKind(TypeParameterElement parameter) {
      return null;
    }

    /** Whether the type is annotated {@code @AutoValue.Builder}. */
    static boolean isBuilderTypeMirror(TypeMirror type) {
      return false;
    }

    static boolean isBuilderExecutable(ExecutableElement method) {
      return false;
    }

    static boolean isBuilderProperty(AutoValueishProcessor.Property property) {
      return false;
    }

    static boolean isPropertyBuilderType(AutoValueishProcessor.Property property) {
      return false;
    }

    static Object c(Types types, TypeMirror type) {
      return null;
    }

    static boolean d(AutoValueOrBuilderTemplateVars vars, AutoValueishProcessor.Property property) {
      return false;
    }

    static void f($ImmutableMap.Builder map, $ImmutableBiMap names, ExecutableElement method, TypeMirror type) {}

    static boolean g(Builder builder, ExecutableElement method) {
      return false;
    }

    static Object h(Collection collection) {
      return null;
    }

    static boolean j(Builder builder, Types types, DeclaredType type, ExecutableElement method) {
      return false;
    }
  }

  /** A setter of a property. */
  public static class PropertySetter {
    public Object getSetter() {
      return null;
    }
  }

  /** A getter of a property in the builder. */
  public static class PropertyGetter {
    public String getName() {
      return null;
    }
  }

  /** How a property's value is copied into the builder. */
  public static class Copier {
    static Object processCopierString(String s) {
      return null;
    }
  }
}
