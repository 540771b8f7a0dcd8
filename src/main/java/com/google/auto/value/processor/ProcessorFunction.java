/*
 * Turns four static lookups into Function objects by pairing a delegate with a kind chosen at
 * construction. apply passes the delegate and the input to the lookup the kind selects. The type
 * the delegate must have depends on kind, and a mismatch throws ClassCastException only when apply
 * runs, not in the constructor.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;

import j$.util.function.Function;
import j$.util.function.Function$_CC;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

/** A function whose behaviour is selected by {@code kind}, applied with the given delegate. */
public final class ProcessorFunction implements Function {

  public final int kind;
  public final Object delegate;

  public ProcessorFunction(Object delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public Function andThen(Function function) {
    return Function$_CC.$default$andThen(this, function);
  }

  @Override
  public Object apply(Object input) {
    // The delegate must match the kind: kind 0 needs an AutoValueishProcessor with a String input,
    // kind 1 a String with a String input, kind 2 a NullableFinder with a TypeMirror, and any
    // other kind an $ImmutableBiMap keyed by ExecutableElement.
    switch (kind) {
      case 0:
        return AutoValueishProcessor.processString((AutoValueishProcessor) delegate, (String) input);
      case 1:
        return BuilderMethodClassifier.processStringPair((String) delegate, (String) input);
      case 2:
        return findNullable(input);
      default:
        return lookupName(input);
    }
  }

  @Override
  public Function compose(Function function) {
    return Function$_CC.$default$compose(this, function);
  }

  private Object findNullable(Object input) {
    return Nullables.NullableFinder.findNullable((Nullables.NullableFinder) delegate, (TypeMirror) input);
  }

  private Object lookupName(Object input) {
    // A bimap's get returns null for an element that is not a key, so this returns null in that
    // case; a value that is present must be a String for the cast to pass.
    return (String) (($ImmutableBiMap) delegate).get((ExecutableElement) input);
  }
}
