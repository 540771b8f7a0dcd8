/*
 * Implements the shaded $Function interface by looking up each ExecutableElement in the
 * $ImmutableMap captured at construction. andThen and compose return the library's default
 * compositions.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.base.$Function;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.ExecutableElement;

/** Looks up the type that a map holds for a method. */
public final class ReturnTypeLookupFunction implements $Function {
  public final $ImmutableMap map;

  public ReturnTypeLookupFunction($ImmutableMap map) {
    this.map = map;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    ExecutableElement method = (ExecutableElement) t;
      // ImmutableMap.get returns null for a method with no entry, so callers get null rather than
      // an exception.
      return (map.get(method));
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
