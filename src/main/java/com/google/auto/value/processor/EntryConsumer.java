/*
 * Lets one class stand in for two BiConsumer callbacks, each of which needs two values besides the
 * pair it is handed; the code fixed at construction picks which static method accept forwards to,
 * and the stored pair goes along with the pair it is handed.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;

import j$.util.function.BiConsumer;
import j$.util.function.BiConsumer$_CC;

import java.util.Map;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

/**
 * BiConsumer with two stored operands. Code 0 sends both arguments to BuilderSpec.Builder.putInit,
 * and every other code sends them to AutoOneOfProcessor.putKind.
 */
public final class EntryConsumer implements BiConsumer {
  public final int kind;

  /**
   * For code 0, target must be an $ImmutableMap.Builder and argument an $ImmutableBiMap. For any
   * other code, target must be an AutoOneOfProcessor and argument a Map, or the casts in accept
   * throw ClassCastException.
   */
  public final Object target, argument;

  public EntryConsumer(Object object, Object object2, int integer) {
    kind = integer;
    target = object;
    argument = object2;
  }

  private void putKind(
      Object object, Object object2) {
    AutoOneOfProcessor.putKind((AutoOneOfProcessor)target, (Map)argument,(String)object, (Element)object2);

  }

  private void putInit(Object object , Object object2 ) {

      BuilderSpec.Builder.putInit(($ImmutableMap.Builder)target,($ImmutableBiMap)argument,(ExecutableElement)object, (TypeMirror)object2);

  }

  @Override
  public void accept(Object object, Object object2) {
    // The default branch comes first but only catches nonzero codes, since code 0 has its own
    // case; that case is last, so it ends after putInit with nothing to fall into.
    switch (kind) {
      default: {
        putKind(object, object2);
        return;
      }
      case 0: {
        putInit(object, object2);
      }
    }
  }

  /**
   * Combined consumers still go through accept, so the code keeps choosing the target.
   */
  @Override
  public BiConsumer andThen(BiConsumer biConsumer) {
    return BiConsumer$_CC.$default$andThen(this, biConsumer);
  }
}
