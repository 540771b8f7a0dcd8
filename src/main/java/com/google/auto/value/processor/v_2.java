package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.base.$Function;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Collection;

import javax.lang.model.element.ExecutableElement;

/**
 * $Function whose behaviour is chosen by b. The shared instances c, d, e and f hold codes 0 to 3.
 */
public final class v_2 implements $Function {
  public final int b;

  public static final v_2 d;

  public static final v_2 c;

  public static final v_2 e;

  public static final v_2 f;

  static {
    c = new v_2(0);
    d = new v_2(1);
    e = new v_2(2);
    f = new v_2(3);
  }

  public v_2(int i) {
    b = i;
  }


  @Override
  public Function andThen(Function function) {
    switch (b) {
      default:
        return Function$_CC.$default$andThen(this, function);
    }
  }

  @Override
  public Object apply(Object object) {
    switch (b) {
      case 0:
        return BuilderMethodClassifierForAutoValue.g((ExecutableElement) object);
      case 1:
        return BuilderSpec.Builder.h((Collection) object);
      case 2:
        // Code 2 maps a PropertyGetter to its name.
        return ((BuilderSpec.PropertyGetter) object).getName();
      // Code 3 and every unknown code land here, so the input must be a PropertyBuilder.
      default:
        return ((PropertyBuilderClassifier.PropertyBuilder) object).getPropertyBuilderMethod();
    }
  }

  @Override
  public Function compose(Function function) {
    switch (b) {
      default:
        return Function$_CC.$default$compose(this, function);
    }
  }
}
