package com.google.auto.value.processor;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

/**
 * Consumer that passes each PropertyBuilder, with the stored classifier and method name, to
 * BuilderMethodClassifier.a.
 */
public final class r_2 implements Consumer {
  public final BuilderMethodClassifier b;

  public final String c;

  public r_2(BuilderMethodClassifier builder, String methodName) {
    this.b = builder;
    this.c = methodName;
  }

  @Override
  public void accept(Object object) {
    BuilderMethodClassifier.a(b,c, (PropertyBuilderClassifier.PropertyBuilder) object);
  }

  @Override
  public Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
