/*
 * Adapts AutoValueishProcessor.testIndex into an IntPredicate by holding the list the indexes are
 * tested against and passing it along with each int.
 */
package com.google.auto.value.processor;

import j$.util.function.IntPredicate;
import j$.util.function.IntPredicate$_CC;

import java.util.List;

/** Tests an index against the given list. */
public final class ListIndexPredicate implements IntPredicate {
  /**
   * Stored as given, without a copy, so changes to the list later on affect later calls to test.
   */
  public final List elements;

  public ListIndexPredicate(List elements) {
    this.elements = elements;
  }

  @Override
  public IntPredicate and(IntPredicate predicate) {
    // The compositions come from the IntPredicate$_CC helpers.
    return IntPredicate$_CC.$default$and(this, predicate);
  }

  @Override
  public IntPredicate negate() {
    return IntPredicate$_CC.$default$negate(this);
  }

  @Override
  public IntPredicate or(IntPredicate predicate) {
    return IntPredicate$_CC.$default$or(this, predicate);
  }

  @Override
  public boolean test(int input) {
    return AutoValueishProcessor.testIndex(elements, input);
  }
}
