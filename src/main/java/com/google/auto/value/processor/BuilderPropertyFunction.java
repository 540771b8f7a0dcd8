/*
 * Maps a VariableElement parameter to whatever AutoBuilderProcessor.propertyForParameter returns.
 * Each apply call passes the same three values captured at construction, in the order processor,
 * propertyTypes, propertyNames, followed by the parameter.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Map;

import javax.lang.model.element.VariableElement;

public final class BuilderPropertyFunction implements Function {
  public final AutoBuilderProcessor processor;
  public final Map propertyTypes;
  public final Map propertyNames;

  public BuilderPropertyFunction(
      AutoBuilderProcessor processor,
      Map propertyTypes,
      Map propertyNames) {
    this.processor = processor;
    this.propertyTypes = propertyTypes;
    this.propertyNames = propertyNames;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object t) {
    VariableElement parameter = (VariableElement) t;
    return (
      AutoBuilderProcessor.propertyForParameter(
        processor, propertyTypes, propertyNames, parameter));
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
