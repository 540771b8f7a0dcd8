package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Types;

/**
 * Function holding two untyped operands. The kind decides which helper receives them and what
 * types they are cast to.
 */
public final class t_2 implements Function {

  public final int b;
  public final Object c,d;

  public t_2( Object object, Object object2, int kind) {
    b = kind;
    this.c=object;
    this.d=object2;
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
        // For code 0, c must be a Function and d must be a Types.
        return BuilderMethodClassifierForAutoBuilder.g((Function) c, (Types)d,
                    (VariableElement) object);
      case 1:
        return TypeEncoder.a((TypeMirror) c,($ImmutableList) d,(TypeMirror) object);
      // Code 2 and every unknown code share this branch, so c must be an EclipseHack and d a
      // DeclaredType.
      case 2:
      default:
        return TypeVariables.b((EclipseHack)c,(DeclaredType) d,(ExecutableElement) object);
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
