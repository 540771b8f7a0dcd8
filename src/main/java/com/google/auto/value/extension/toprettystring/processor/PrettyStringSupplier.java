/*
 * Defers one of two calls on a stored ToPrettyStringImplementation until get() is called: kind 0
 * returns prettyMethodOf, and any other kind returns specialPrettyPrintMethodSpec.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Supplier;

public final class PrettyStringSupplier implements Supplier {
  public final int kind;
  public final ToPrettyStringExtension.ToPrettyStringImplementation implementation;

  public PrettyStringSupplier(ToPrettyStringExtension.ToPrettyStringImplementation implementation, int kind) {
    this.kind = kind;
    this.implementation = implementation;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        // Each get() call invokes the static method again, and nothing is cached between calls.
        return ToPrettyStringExtension.ToPrettyStringImplementation.prettyMethodOf(implementation);
      default:
        return ToPrettyStringExtension.ToPrettyStringImplementation.specialPrettyPrintMethodSpec(implementation);
    }
  }
}
