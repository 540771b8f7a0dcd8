/*
 * Lets one class serve as two type-mapping functions that share one Types instance, choosing the
 * static method on each apply call. The applied object must be a TypeMirror in both branches, or
 * the cast throws ClassCastException.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Function bound to a Types instance. Code 0 uses BuilderSpec.Builder.fieldType and every other
 * code uses TypeSimplifier.erasure.
 */
public final class TypesFunction implements Function{
  public final int kind;
  public final Types types;

  public TypesFunction(Types types, int i) {
    kind = i;
    this.types = types;
  }

  @Override
  public Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object object) {
    // Any code other than 0, such as 1 or -1, falls to erasure.
    switch (kind) {
      case 0:
         return BuilderSpec.Builder.fieldType(types,(TypeMirror) object);
      default:
         return TypeSimplifier.erasure(types,(TypeMirror) object);
    }
  }

  @Override
  public Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
