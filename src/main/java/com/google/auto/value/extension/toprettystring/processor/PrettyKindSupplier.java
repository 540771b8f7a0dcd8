/*
 * Defers one of three builder calls on ToPrettyStringImplementation until get() is called. Each
 * call receives the stored implementation and type, plus a third value whose meaning depends on
 * kind.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Supplier;

import javax.lang.model.type.TypeMirror;

public final class PrettyKindSupplier implements Supplier {
  public final int kind;
  public final ToPrettyStringExtension.ToPrettyStringImplementation implementation;
  public final TypeMirror type;
  /**
   * Kinds 0 and 1 need a TypeMirror here, and any other kind needs a PrettyPrintableKind; get()
   * casts to match and throws ClassCastException on a mismatch.
   */
  public final Object value;

  public PrettyKindSupplier(ToPrettyStringExtension.ToPrettyStringImplementation implementation, TypeMirror type,
      Object value, int kind) {
    this.kind = kind;
    this.implementation = implementation;
    this.type = type;
    this.value = value;
  }

  private final Object buildArgument() {
    return ToPrettyStringExtension.ToPrettyStringImplementation.buildArgument(implementation, type, (TypeMirror) value);
  }

  private final Object buildValue() {
    return ToPrettyStringExtension.ToPrettyStringImplementation.buildValue(implementation, type, (TypeMirror) value);
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return buildArgument();
      case 1:
        return buildValue();
      default:
        // Every kind other than 0 and 1 lands here, for example 2 or 7.
        return ToPrettyStringExtension.ToPrettyStringImplementation.buildKindedValue(implementation, type,
            (ToPrettyStringExtension.PrettyPrintableKind) value);
    }
  }
}
