package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;

/**
 * Function whose behaviour is chosen by the code in b. The shared instances c, d, e and f hold
 * codes 0 to 3.
 */
public final class q_2 implements Function {
  public final int b;

  public static final q_2 c,f,e,d;

  static
  {
   c=new q_2(0);
   d=new q_2(1);
   e=new q_2(2);
   f=new q_2(3);
  }

  public q_2(int i)
  { b=i;
  }

  @Override
  public Function andThen(Function function) {
    switch (b) {
      default: {
        return Function$_CC.$default$andThen(this, function);
      }
    }
  }

  @Override
  public Object apply(Object object) {
    switch (b) {
      case 0: {
        // The input must match the type for its code, or the cast throws ClassCastException.
        AnnotationValue annotationValue = (AnnotationValue) object;
        return annotationValue.getValue();
      }
      case 1: {
        VariableElement variableElement = (VariableElement) object;
        return variableElement.asType();
      }
      case 2: {
        TypeParameterElement typeParameterElement = (TypeParameterElement) object;
        return typeParameterElement.getSimpleName();
      }
    }
    // Code 3 and any other unknown code end up here, so they behave exactly like code 1.
    VariableElement variableElement = (VariableElement) object;
    return variableElement.asType();
  }

  @Override
  public Function compose(Function function) {
    switch (b) {
      default: {
        return Function$_CC.$default$compose(this, function);
      }
    }
  }
}
