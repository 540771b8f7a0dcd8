/*
 * Supplier that defers one Nullables.NullableFinder query until get is called. kind chooses which
 * helper inspects the stored type: wildcard for 0, intersection for 1, array for 2, type variable
 * for 3 and declared type for any other kind. The type is kept as Object and cast only inside get.
 */
package com.google.auto.value.processor;

import j$.util.function.Supplier;

import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.IntersectionType;
import javax.lang.model.type.TypeVariable;
import javax.lang.model.type.WildcardType;

public final class NullableFinderSupplier implements Supplier {
  // Selects which kind of type this instance inspects.
  public final int kind;
  public final Nullables.NullableFinder finder;
  /**
   * Must be an instance of the type interface the kind expects, or get throws ClassCastException;
   * for example, kind 2 requires an ArrayType.
   */
  public final Object type;

  public NullableFinderSupplier(Nullables.NullableFinder finder, Object type, int kind) {
    this.kind = kind;
    this.finder = finder;
    this.type = type;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        return (
          Nullables.NullableFinder.nullableInWildcard(finder, (WildcardType) type));
      }
      case 1: {
        return (
          Nullables.NullableFinder.nullableInIntersection(finder, (IntersectionType) type));
      }
      case 2: {
        return (
          Nullables.NullableFinder.nullableInArray(finder, (ArrayType) type));
      }
      case 3: {
        return (
          Nullables.NullableFinder.nullableInTypeVariable(finder, (TypeVariable) type));
      }
      default: {
        return (
          Nullables.NullableFinder.nullableInDeclared(finder, (DeclaredType) type));
      }
    }
  }
}
