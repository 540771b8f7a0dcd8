/*
 * Packs two one-argument functions into one class, chosen by the kind given at construction. Kind
 * 0 turns a TypeMirror into its pretty-string type through a TypeMapper receiver. Every other kind
 * validates an ExecutableElement through a ToPrettyStringValidator receiver. Composition with
 * andThen and compose goes to the library's default helpers.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

public final class PrettyStringFunction implements Function {
  // Selects which of the two function bodies below this instance runs.
  public final int kind;
  /**
   * Passed as the first argument of the chosen static call; its runtime class must match kind, or
   * apply throws ClassCastException.
   */
  public final Object receiver;

  public PrettyStringFunction(Object receiver, int kind) {
    this.kind = kind;
    this.receiver = receiver;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    switch (kind) {
      case 0: {
        TypeMirror type = (TypeMirror) t;
        return (
          ToPrettyStringExtension.ToPrettyStringImplementation.TypeMapper.prettyStringType(
            ((ToPrettyStringExtension.ToPrettyStringImplementation.TypeMapper) receiver),
            type));
      }
      // Any kind other than 0 lands here, so kind 1 and kind 7 behave the same.
      default: {
        ExecutableElement method = (ExecutableElement) t;
        return (
          ToPrettyStringValidator.validateMethod(
            ((ToPrettyStringValidator) receiver),
            method));
      }
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
