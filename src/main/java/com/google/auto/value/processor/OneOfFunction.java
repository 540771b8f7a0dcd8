/*
 * Function that resolves its input through the AutoOneOfProcessor given at construction. Kind 0
 * takes a String and calls AutoOneOfProcessor.forName, and any other kind takes an Element and
 * calls AutoOneOfProcessor.forElement; the helper's result is returned as it is.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.Element;

public final class OneOfFunction implements Function {
  // Selects which of the two function bodies below this instance runs.
  public final int kind;
  public final AutoOneOfProcessor processor;

  public OneOfFunction(AutoOneOfProcessor processor, int kind) {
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
        // The input's type must match kind: an Element given to kind 0, or a String given to any
        // other kind, fails with ClassCastException.
        String name = (String) t;
        return (
          AutoOneOfProcessor.forName(
            processor,
            name));
      }
      default: {
        Element element = (Element) t;
          return (
              AutoOneOfProcessor.forElement(processor, element));
      }
    }
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
