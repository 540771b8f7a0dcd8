/*
 * Consumer that, for each BuilderSpec.Builder it accepts, calls
 * AutoValueProcessor.defineBuilderVars with the processor, property set and template variables
 * captured at construction. The constructor's vars argument is stored as templateVars and passed
 * third, before the builder.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

public final class BuilderSpecConsumer implements Consumer {
  public final AutoValueProcessor processor;
  public final $ImmutableSet properties;
  public final AutoValueTemplateVars templateVars;

  public BuilderSpecConsumer(
    AutoValueProcessor processor, $ImmutableSet properties, AutoValueTemplateVars vars) {
    this.processor = processor;
    this.properties = properties;
    this.templateVars = vars;
  }

  @Override
  public final void accept(Object t) {
    BuilderSpec.Builder builder = (BuilderSpec.Builder) t;
    AutoValueProcessor.defineBuilderVars(
        processor,
        properties,
        templateVars,
        builder);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
