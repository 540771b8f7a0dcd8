/*
 * Forwards each PropertyBuilder it receives, together with the classifier and property name fixed
 * at construction, to BuilderMethodClassifier.addPropertyBuilder.
 */
package com.google.auto.value.processor;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

/**
 * Consumer that passes each PropertyBuilder, with the stored classifier and property name, to
 * BuilderMethodClassifier.addPropertyBuilder.
 */
public final class PropertyBuilderConsumer implements Consumer {
  public final BuilderMethodClassifier classifier;

  public final String name;

  public PropertyBuilderConsumer(BuilderMethodClassifier classifier, String name) {
    this.classifier = classifier;
    this.name = name;
  }

  @Override
  public void accept(Object object) {
    // Input that is not a PropertyBuilder throws ClassCastException.
    BuilderMethodClassifier.addPropertyBuilder(classifier,name, (PropertyBuilderClassifier.PropertyBuilder) object);
  }

  @Override
  public Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
