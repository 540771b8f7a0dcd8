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
 * BiConsumer with two stored operands. Code 0 sends both arguments to BuilderSpec.Builder.f, and
 * every other code sends them to AutoOneOfProcessor.r.
 */
public final class w_2 implements BiConsumer {
  public final int a;

  public final Object b, c;

  public w_2(Object object, Object object2, int integer) {
    a = integer;
    b = object;
    c = object2;
  }

  private void a(
      Object object, Object object2) {
    AutoOneOfProcessor.r((AutoOneOfProcessor)b, (Map)c,(String)object, (Element)object2);

  }

  private void b(Object object , Object object2 ) {

      BuilderSpec.Builder.f(($ImmutableMap.Builder)b,($ImmutableBiMap)c,(ExecutableElement)object, (TypeMirror)object2);

  }

  @Override
  public void accept(Object object, Object object2) {
    switch (a) {
      // Default is listed first but still matches only codes other than 0.
      default: {
        a(object, object2);
        return;
      }
      // This case has no return, which works only because it is the last case. Any case added
      // below it would also run.
      case 0: {
        b(object, object2);
      }
    }
  }

  @Override
  public BiConsumer andThen(BiConsumer biConsumer) {
    switch (a) {
      default: {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
      }
    }
  }
}
