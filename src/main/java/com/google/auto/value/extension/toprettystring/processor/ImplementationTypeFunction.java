/*
 * Maps each type parameter element through ToPrettyStringImplementation.mapTypeParameter,
 * supplying the implementation and type captured at construction, so the mapping can be handed to
 * streams as an ordinary Function.
 */
package com.google.auto.value.extension.toprettystring.processor;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

public final class ImplementationTypeFunction implements Function {
  public final ToPrettyStringExtension.ToPrettyStringImplementation implementation;
  public final TypeMirror type;

  public ImplementationTypeFunction(ToPrettyStringExtension.ToPrettyStringImplementation implementation, TypeMirror type) {
    this.implementation = implementation;
    this.type = type;
  }

  @Override
  public final Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object element) {
    // The element must be a TypeParameterElement; the captured implementation and type are passed
    // ahead of it and stay the same across calls.
    return ToPrettyStringExtension.ToPrettyStringImplementation.mapTypeParameter(
        implementation, type, (TypeParameterElement) element);
  }

  @Override
  public final Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }
}
