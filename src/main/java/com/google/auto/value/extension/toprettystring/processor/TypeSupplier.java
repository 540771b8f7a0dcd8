/*
 * Defers building a method spec for a stored implementation and type until get() is called: kind 0
 * calls prettyMethodSpec, and any other kind calls methodSpec.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Supplier;

import javax.lang.model.type.TypeMirror;

public final class TypeSupplier implements Supplier {
  public final int kind;
  public final ToPrettyStringExtension.ToPrettyStringImplementation implementation;
  public final TypeMirror type;

  public TypeSupplier(ToPrettyStringExtension.ToPrettyStringImplementation implementation, TypeMirror type, int kind) {
    this.kind = kind;
    this.implementation = implementation;
    this.type = type;
  }

  @Override
  public final Object get() {
    // No result is cached, so each get() repeats the call, and a kind of 5 behaves like 1.
    switch (kind) {
      case 0:
        return ToPrettyStringExtension.ToPrettyStringImplementation.prettyMethodSpec(implementation, type);
      default:
        return ToPrettyStringExtension.ToPrettyStringImplementation.methodSpec(implementation, type);
    }
  }
}
