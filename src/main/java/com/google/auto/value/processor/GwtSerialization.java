/*
 * Writes a custom field serializer source for a class only when it carries GwtCompatible, the
 * processor lookup of the GWT-RPC CustomFieldSerializer name gives a non-null result, and the
 * annotation's serializable value is Boolean.TRUE. maybeWriteSerializer copies package, class
 * name, type lists and properties from the value class's template variables into Vars, adds one
 * stream suffix per property, and writes the rendered gwtserializer.vm under the class's package.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.TypeElement;

/**
 * Writes {@code AutoValue_Name_CustomFieldSerializer} for a class marked
 * {@code @GwtCompatible(serializable = true)}, when GWT-RPC is on the class path.
 */
final class GwtSerialization {
  private GwtSerialization() {}

  static void maybeWriteSerializer(
      AutoValueProcessor processor, TypeElement type, AutoValueTemplateVars valueVars) {
    AnnotationMirror gwt = GwtCompatibility.gwtCompatible(type);
    if (gwt == null
        || new ProcessorFunction(processor, 0)
                .apply("com.google.gwt.user.client.rpc.CustomFieldSerializer")
            == null) {
      return;
    }
    AnnotationValue serializable =
        (AnnotationValue)
            ((Map) AutoValueFunction.ANNOTATION_MIRROR_MAPPER.apply(gwt)).get("serializable");
    // A missing serializable element, or any value other than Boolean.TRUE such as false, skips
    // writing.
    if (serializable == null
        || !Boolean.TRUE.equals(
            ElementFunction.FUNCTION_PROCESS_ANNOTATION_VALUE.apply(serializable))) {
      return;
    }
    Vars vars = new Vars();
    vars.pkg = valueVars.pkg;
    vars.finalSubclass = valueVars.finalSubclass;
    vars.formalTypes = valueVars.formalTypes;
    vars.actualTypes = valueVars.actualTypes;
    vars.props = valueVars.props;
    vars.kinds = new ArrayList<>();
    // One kind is added per property, in the order props iterates.
    for (Object property : valueVars.props) {
      vars.kinds.add(new ElementFunction(20).apply(property));
    }
    // For a final subclass AutoValue_Foo the file is named AutoValue_Foo_CustomFieldSerializer,
    // qualified with pkg.
    String name = vars.finalSubclass + "_CustomFieldSerializer";
    processor.writeSourceFile(AutoValueishProcessor.qualified(vars.pkg, name), vars.toText(), type);
  }

  /** The GWT-RPC stream method suffix for the property's type, such as {@code Int}. */
  static Object processProperty(AutoValueishProcessor.Property property) {
    String kind = property.getKind();
    return property.isPrimitive()
        ? kind.charAt(0) + kind.substring(1).toLowerCase()
        : property.getType().equals("java.lang.String") ? "String" : "Object";
  }

  /** The variables of {@code gwtserializer.vm}. */
  static final class Vars extends TemplateVars {
    String pkg;
    String finalSubclass;
    String formalTypes;
    String actualTypes;
    $ImmutableSet props;
    List<Object> kinds;

    @Override
    String templateName() {
      return "gwtserializer.vm";
    }
  }
}
