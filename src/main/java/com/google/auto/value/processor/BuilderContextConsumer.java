/*
 * Holds one ExtensionContext for its whole life. On each accept it casts the argument to
 * BuilderSpec.Builder before handing it over, so an argument that is not a builder fails with
 * ClassCastException.
 */
package com.google.auto.value.processor;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

/** Passes a builder on to {@link ExtensionContext#setBuilderContext}. */
public final class BuilderContextConsumer implements Consumer {
  public final ExtensionContext context;

  public BuilderContextConsumer(ExtensionContext context) {
    this.context = context;
  }

  @Override
  public final void accept(Object t) {
    BuilderSpec.Builder builder = (BuilderSpec.Builder) t;
    context.setBuilderContext(builder);
  }

  @Override
  public final Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
