package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Function bound to a Types instance. Code 0 uses BuilderSpec.Builder.c and every other code uses
 * TypeSimplifier.a.
 */
public final class x_2 implements Function{
  public final int b;
  public final Types c;

  public x_2(Types types, int i) {
    b = i;
    this.c = types;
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
         return BuilderSpec.Builder.c(c,(TypeMirror) object);
      default:
         // Both branches need a TypeMirror as input.
         return TypeSimplifier.a(c,(TypeMirror) object);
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
