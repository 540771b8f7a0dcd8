/*
 * Supplies a value each time get is called, chosen by the kind fixed at construction. The two set
 * kinds build a brand-new TypeMirrorSet on every call, and any other kind asks
 * AutoBuilderProcessor.supplyValue.
 */
package com.google.auto.value.processor;

import j$.util.function.Supplier;

/** Suppliers selected by {@code kind}: kinds 0 and 1 create a new TypeMirrorSet. */
public final class TypeMirrorSetSupplier implements Supplier {

  public static final TypeMirrorSetSupplier NEW_TYPE_MIRROR_SET = new TypeMirrorSetSupplier(0);
  public static final TypeMirrorSetSupplier NEW_TYPE_MIRROR_SET_ALT = new TypeMirrorSetSupplier(1);
  public static final TypeMirrorSetSupplier BUILDER_SUPPLIER = new TypeMirrorSetSupplier(2);

  public final int kind;

  public TypeMirrorSetSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    // Kinds 0 and 1 return a new, separate TypeMirrorSet on every call, so two callers never share
    // a set through this supplier; kind 2 and any other value reach the default branch.
    switch (kind) {
      case 0:
        return new TypeMirrorSet();
      case 1:
        return new TypeMirrorSet();
      default:
        return AutoBuilderProcessor.supplyValue();
    }
  }
}
