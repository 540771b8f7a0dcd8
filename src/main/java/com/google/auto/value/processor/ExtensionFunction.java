/*
 * Function over AutoValueExtension that forwards each extension, together with the
 * AutoValueProcessor captured at construction, to one of two helpers. Kind 0 calls
 * AutoValueProcessor.applyExtension and any other kind calls AutoValueProcessor.queryExtension;
 * the helper's result is returned unchanged.
 */
package com.google.auto.value.processor;

import com.google.auto.value.extension.AutoValueExtension;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

public final class ExtensionFunction implements Function {
  // Selects which of the two function bodies below this instance runs.
  public final int kind;
  public final AutoValueProcessor processor;

  public ExtensionFunction(AutoValueProcessor processor, int kind) {
    this.kind = kind;
    this.processor = processor;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    switch (kind) {
      case 0: {
        AutoValueExtension extension = (AutoValueExtension) t;
          return (
              AutoValueProcessor.applyExtension(processor, extension));
      }
      // Reached by every kind except 0, for example kind 1 or kind 9.
      default: {
        AutoValueExtension extension = (AutoValueExtension) t;
          return (
              AutoValueProcessor.queryExtension(processor, extension));
      }
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
