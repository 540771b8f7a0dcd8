/*
 * Looks up a value in the map given at construction, chosen by kind: codes 0 and 1 substitute a
 * type variable through two different helpers, and any other code fetches an executable element by
 * string key.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import java.util.Map;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeVariable;

public final class MapLookupFunction implements Function {
  public final int kind;
  public final Map map;

  public MapLookupFunction(Map map, int kind) {
    this.kind = kind;
    this.map = map;
  }

  @Override
  public Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object object) {
    switch (kind) {
      case 0:
        return BuilderMethodClassifierForAutoBuilder.substitute(map, (TypeVariable) object);
      case 1:
        return TypeVariables.substitute(map, (TypeVariable) object);
      default:
        // A key absent from the map yields null, following Map.get.
        return (ExecutableElement) map.get((String) object);
    }
  }

  @Override
  public Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
