/*
 * Applies one of four fixed operations to its argument, chosen by the integer kind given at
 * construction: the signature of an ExecutableElement, the first element of a Collection, the name
 * of a PropertyGetter, or the builder method of a PropertyBuilder. The static instances share one
 * object per kind.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.base.$Function;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Collection;

import javax.lang.model.element.ExecutableElement;

/**
 * $Function whose behaviour is chosen by kind. The shared instances SIGNATURE, FIRST, GETTER_NAME
 * and PROPERTY_BUILDER_METHOD hold codes 0 to 3.
 */
public final class BuilderFunction implements $Function {
  public final int kind;

  public static final BuilderFunction FIRST;

  public static final BuilderFunction SIGNATURE;

  public static final BuilderFunction GETTER_NAME;

  public static final BuilderFunction PROPERTY_BUILDER_METHOD;

  static {
    SIGNATURE = new BuilderFunction(0);
    FIRST = new BuilderFunction(1);
    GETTER_NAME = new BuilderFunction(2);
    PROPERTY_BUILDER_METHOD = new BuilderFunction(3);
  }

  public BuilderFunction(int i) {
    kind = i;
  }


  @Override
  public Function andThen(Function function) {
    // Chaining uses Function's default behaviour, so an instance composes with other Function
    // objects.
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object object) {
    // Kinds other than 0, 1 or 2 take the default branch, so the argument must then be a
    // PropertyBuilder or the cast throws ClassCastException.
    switch (kind) {
      case 0:
        return BuilderMethodClassifierForAutoValue.signature((ExecutableElement) object);
      case 1:
        return BuilderSpec.Builder.first((Collection) object);
      case 2:
        return ((BuilderSpec.PropertyGetter) object).getName();
      default:
        return ((PropertyBuilderClassifier.PropertyBuilder) object).getPropertyBuilderMethod();
    }
  }

  @Override
  public Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
