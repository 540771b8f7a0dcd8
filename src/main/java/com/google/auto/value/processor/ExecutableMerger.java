/*
 * BinaryOperator that combines two ExecutableElements by returning
 * PropertyBuilderClassifier.mergeMethods. It keeps no state, so the single INSTANCE is reused.
 * Argument order is kept: t goes first and u second.
 */
package com.google.auto.value.processor;

import j$.util.function.BiFunction;
import j$.util.function.BiFunction$_CC;
import j$.util.function.BinaryOperator;
import j$.util.function.Function;

import javax.lang.model.element.ExecutableElement;

/** Merges two methods into one. */
public final class ExecutableMerger implements BinaryOperator {
  public static final ExecutableMerger INSTANCE = new ExecutableMerger();

  @Override
  public final BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t, Object u) {
    ExecutableElement first = (ExecutableElement) t;
    ExecutableElement second = (ExecutableElement) u;
      return (PropertyBuilderClassifier.mergeMethods(first, second));
  }
}
