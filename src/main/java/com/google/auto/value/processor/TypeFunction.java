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
public final class TypeFunction implements Function {

  public final int kind;
  public final Object target,argument;

  public TypeFunction( Object object, Object object2, int kind) {
    this.kind = kind;
    this.target=object;
    this.argument=object2;
  }

  @Override
  public Function andThen(Function function) {
   return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object object) {
    switch (kind) {
      case 0:
        // For code 0, target must be a Function and argument must be a Types.
        return BuilderMethodClassifierForAutoBuilder.mappedType((Function) target, (Types)argument,
                    (VariableElement) object);
      case 1:
        return TypeEncoder.encodeArgument((TypeMirror) target,($ImmutableList) argument,(TypeMirror) object);
      // Code 2 and every unknown code share this branch, so target must be an EclipseHack and
      // argument a DeclaredType.
      case 2:
      default:
        return TypeVariables.memberReturnType((EclipseHack)target,(DeclaredType) argument,(ExecutableElement) object);
    }
  }

  @Override
  public Function compose(Function function) {
   return Function$_CC.$default$compose(this, function);
  }
}
