/*
 * Finds annotations whose simple name is Nullable on a method, on a type, or anywhere nested
 * within a type, answering with an Optional of the first one found. For a method its own
 * annotations are checked before those of its return type. NullableFinder checks a type's own
 * annotations first, then descends depth-first into wildcard bounds, intersection bounds, array
 * components, type variable upper bounds or declared type arguments, in that listed order. Its
 * visitedVariables set lets each type variable be entered once per finder, which ends the walk
 * through recursive bounds.
 */
package com.google.auto.value.processor;

import j$.util.Optional;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.IntersectionType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.TypeVariable;
import javax.lang.model.type.WildcardType;

/**
 * Finds the annotations named {@code Nullable}: a property is nullable when its method or its
 * return type carries one.
 */
final class Nullables {
  private Nullables() {}

  /** Whether the annotation type is named {@code Nullable}. */
  static Object nullableTypeElement(TypeElement annotationType) {
    // Only the simple name is compared, so a Nullable from any package counts and a name such as
    // NonNullable does not.
    return annotationType.getSimpleName().contentEquals("Nullable");
  }

  static boolean isNullableAnnotation(AnnotationMirror mirror) {
    Object type = mirror.getAnnotationType().asElement();
    return (Boolean) ElementFunction.FUNCTION_NULLABLE_TYPE_ELEMENT.apply(type);
  }

  /** The mirror, present when it is a {@code Nullable}. */
  static Object nullableAnnotationMirror(AnnotationMirror mirror) {
    return ElementPredicate.IS_NULLABLE_ANNOTATION.test(mirror)
        ? AutoValueFunction.OPTIONAL_MIRROR_MAPPER.apply(mirror)
        : Optional.empty();
  }

  /** The {@code Nullable} type annotation of the type itself, if any. */
  static Object nullableTypeMirror(TypeMirror type) {
    return firstNullable(type.getAnnotationMirrors());
  }

  /** The {@code Nullable} of the method, or else of its return type, if any. */
  static Object nullableExecutable(ExecutableElement method) {
    // The return type is consulted only when none of the method's own annotations is a Nullable.
    Optional nullable = firstNullable(method.getAnnotationMirrors());
    return nullable.isPresent()
        ? nullable
        : ElementFunction.FUNCTION_NULLABLE_TYPE_MIRROR.apply(method.getReturnType());
  }

  /**
   * Returns the first Nullable in list order, and empty for an empty list.
   */
  private static Optional firstNullable(List<? extends AnnotationMirror> mirrors) {
    for (AnnotationMirror mirror : mirrors) {
      Optional nullable =
          (Optional) ElementFunction.FUNCTION_NULLABLE_ANNOTATION_MIRROR.apply(mirror);
      if (ElementPredicate.IS_PRESENT_OPTIONAL.test(nullable)) {
        return nullable;
      }
    }
    return Optional.empty();
  }

  /** Finds a {@code Nullable} type annotation anywhere within a type. */
  static final class NullableFinder {
    /**
     * State lives per finder, so reusing a finder leaves variables seen earlier marked, and they
     * then yield empty.
     */
    private final Set<Element> visitedVariables = new HashSet<>();

    static Object findNullable(NullableFinder finder, TypeMirror type) {
      // A Nullable on the type itself ends the search before any nested type is looked at.
      Optional own = (Optional) ElementFunction.FUNCTION_NULLABLE_TYPE_MIRROR.apply(type);
      if (own.isPresent()) {
        return own;
      }
      switch (type.getKind()) {
        case WILDCARD:
          return new NullableFinderSupplier(finder, type, 0).get();
        case INTERSECTION:
          return new NullableFinderSupplier(finder, type, 1).get();
        case ARRAY:
          return new NullableFinderSupplier(finder, type, 2).get();
        case TYPEVAR:
          return new NullableFinderSupplier(finder, type, 3).get();
        case DECLARED:
          return new NullableFinderSupplier(finder, type, 4).get();
        default:
          return Optional.empty();
      }
    }

    private static Optional firstIn(NullableFinder finder, List<? extends TypeMirror> types) {
      for (TypeMirror type : types) {
        // Null entries are skipped because a wildcard reports null for each bound it lacks, and an
        // unbounded wildcard lacks both.
        if (type != null) {
          Optional nullable = (Optional) new ProcessorFunction(finder, 2).apply(type);
          if (nullable.isPresent()) {
            return nullable;
          }
        }
      }
      return Optional.empty();
    }

    static Object nullableInWildcard(NullableFinder finder, WildcardType type) {
      // The extends bound is checked before the super bound.
      return firstIn(finder, Arrays.asList(type.getExtendsBound(), type.getSuperBound()));
    }

    static Object nullableInIntersection(NullableFinder finder, IntersectionType type) {
      return firstIn(finder, type.getBounds());
    }

    static Object nullableInArray(NullableFinder finder, ArrayType type) {
      return firstIn(finder, Arrays.asList(type.getComponentType()));
    }

    static Object nullableInTypeVariable(NullableFinder finder, TypeVariable type) {
      // Set.add returns false for an element already present, so for T extends Comparable<T> the
      // second visit to T gives empty instead of recursing without end.
      return finder.visitedVariables.add(type.asElement())
          ? firstIn(finder, Arrays.asList(type.getUpperBound()))
          : Optional.empty();
    }

    static Object nullableInDeclared(NullableFinder finder, DeclaredType type) {
      return firstIn(finder, new ArrayList<TypeMirror>(type.getTypeArguments()));
    }
  }
}
