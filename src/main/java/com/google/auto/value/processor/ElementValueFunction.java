/*
 * Maps a javax.lang.model value to one derived from it, picking the rule by an integer code fixed
 * at construction; the shared instances give callers a ready-made mapping, and andThen and compose
 * chain it with other functions.
 */
package com.google.auto.value.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.element.VariableElement;

/**
 * Function whose behaviour is chosen by the code in kind. The shared instances VALUE, TYPE, NAME
 * and TYPE_OTHER hold codes 0 to 3.
 */
public final class ElementValueFunction implements Function {
  public final int kind;

  public static final ElementValueFunction VALUE,TYPE_OTHER,NAME,TYPE;

  static
  {
   VALUE=new ElementValueFunction(0);
   TYPE=new ElementValueFunction(1);
   NAME=new ElementValueFunction(2);
   TYPE_OTHER=new ElementValueFunction(3);
  }

  public ElementValueFunction(int i)
  { kind=i;
  }

  @Override
  public Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object object) {
    // Codes 0 to 2 have their own case; every other code, 3 included, falls through to the same
    // asType call as code 1, so TYPE and TYPE_OTHER give equal results. An argument of the wrong
    // element type fails its cast with ClassCastException.
    switch (kind) {
      case 0: {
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
    VariableElement variableElement = (VariableElement) object;
    return variableElement.asType();
  }

  @Override
  public Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
