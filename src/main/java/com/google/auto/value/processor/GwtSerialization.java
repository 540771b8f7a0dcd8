package com.google.auto.value.processor;

/** Generates the GWT-RPC serializer of a serializable class. TODO(gwt). */
final class GwtSerialization {
  static Object processProperty(AutoValueishProcessor.Property property) {
    return null;
  }
}
