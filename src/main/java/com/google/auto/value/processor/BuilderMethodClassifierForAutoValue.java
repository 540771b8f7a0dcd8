/*
 * Classifies a value class's builder whose properties are the value's own. Each property is stored
 * by name and also keyed by its method, once with its type and once with the property itself. The
 * initializers built from those maps are placed in inits before classify runs. signature renders
 * an overriding method header from the return type, name and parameters.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableBiMap;
import autovalue.shaded.com.google$.common.collect.$ImmutableMap;
import com.google.auto.value.processor.AutoValueishProcessor.Property;
import java.util.HashMap;
import java.util.Map;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;

/** The builder method classifier of {@code @AutoValue.Builder}: the properties are the value's. */
final class BuilderMethodClassifierForAutoValue extends BuilderMethodClassifier {
  BuilderMethodClassifierForAutoValue(
      AutoValueishProcessor processor, TypeElement builderType, TypeMirror valueType,
      Iterable<?> properties) {
    super(processor, builderType);
    Map<ExecutableElement, TypeMirror> types = new HashMap<>();
    Map<ExecutableElement, Object> byMethod = new HashMap<>();
    for (Object o : properties) {
      Property p = (Property) o;
      props.put(p.getName(), p);
      types.put(p.getMethodElement(), p.getTypeMirror());
      byMethod.put(p.getMethodElement(), p);
    }
    $ImmutableMap.Builder b = $ImmutableMap.builder();
    // Each method-to-type entry is handed, together with the method-to-property bimap, to the
    // consumer that adds that property's initializer to b.
    types.forEach(new EntryConsumer(b, $ImmutableBiMap.copyOf(byMethod), 0));
    inits.putAll(b.build());
    classify(valueType);
  }

  /** The method's signature, overriding. */
  static Object signature(ExecutableElement m) {
    // e.g. a method name() returning T starts "@Override public T name(", followed by each
    // parameter's text as the mapper returns it, with no separator added here, then ")".
    String s = "@Override public " + ElementFunction.FUNCTION_ENCODE_TYPE.apply(m.getReturnType())
        + " " + m.getSimpleName() + "(";
    for (VariableElement p : m.getParameters()) {
      s += AutoValueFunction.VARIABLE_BUILDER_MAPPER.apply(p);
    }
    return s + ")";
  }
}
