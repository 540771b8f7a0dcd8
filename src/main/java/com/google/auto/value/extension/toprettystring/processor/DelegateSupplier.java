/*
 * Defers one of two lookups until get() is called. Kind 0 calls
 * ToPrettyStringImplementation.delegateMethodOf with an ExecutableElement argument, and any other
 * kind calls DelegateMethod.delegateTypeOf with a TypeMirror argument.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Supplier;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

public final class DelegateSupplier implements Supplier {
  public final int kind;
  /**
   * target and argument are Object so one class can serve both kinds; their real types must match
   * the kind, because get() casts them and a mismatch throws ClassCastException.
   */
  public final Object target;
  public final Object argument;

  public DelegateSupplier(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  private final Object delegateMethod() {
    return ToPrettyStringExtension.ToPrettyStringImplementation.delegateMethodOf(
        (ToPrettyStringExtension.ToPrettyStringImplementation) target, (ExecutableElement) argument);
  }

  private final Object delegateType() {
    return ToPrettyStringExtension.ToPrettyStringImplementation.DelegateMethod.delegateTypeOf(
        (ToPrettyStringExtension.ToPrettyStringImplementation.DelegateMethod) target, (TypeMirror) argument);
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return delegateMethod();
      default:
        return delegateType();
    }
  }
}
