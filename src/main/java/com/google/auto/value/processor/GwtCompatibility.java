package com.google.auto.value.processor;

import java.util.Map;

/** Copies {@code @GwtCompatible} onto the generated class. TODO(gwt). */
final class GwtCompatibility {
  static Object processEntry(Map.Entry entry) {
    return null;
  }
}
