package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Map;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeVariable;

/**
 * Function over one shared map. Codes 0 and 1 pass a type variable to a helper, and any other code
 * looks up a String key.
 */
public final class u_2 implements Function {
  public final int b;
  public final Map c;

  public u_2(Map map, int kind) {
    b = kind;
    this.c = map;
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
        return BuilderMethodClassifierForAutoBuilder.l(c, (TypeVariable) object);
      case 1:
        return TypeVariables.c(c, (TypeVariable) object);
      default:
        // A missing key gives null from Map.get. Casting null is allowed, so null is returned.
        return (ExecutableElement) c.get((String) object);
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
