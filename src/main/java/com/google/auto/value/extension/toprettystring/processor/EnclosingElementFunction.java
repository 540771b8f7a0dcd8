/*
 * Returns, from apply, the enclosing element of each ExecutableElement it is given. It holds no
 * state, so the single INSTANCE serves every caller, and andThen and compose use the library's
 * default helpers.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.ExecutableElement;

/** Maps a method to the element that encloses it. */
public final class EnclosingElementFunction implements Function {
  public static final EnclosingElementFunction INSTANCE = new EnclosingElementFunction();

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    // Input that is not an ExecutableElement fails here with ClassCastException.
    ExecutableElement method = (ExecutableElement) t;
      return (method.getEnclosingElement());
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
