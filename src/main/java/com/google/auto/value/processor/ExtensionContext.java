/*
 * Holds what extensions are told about one annotated class: the processing environment, the class,
 * the generated class name, its properties and its abstract methods. The constructor copies the
 * given properties into two insertion-ordered maps keyed by property name, so both maps list names
 * in the same order. The same object also serves as the builder context, but builder() stays empty
 * until setBuilderContext has stored a builder type. The getters return the held maps and set
 * themselves, so a change made through one shows in later calls.
 */
package com.google.auto.value.processor;

import com.google.auto.value.extension.AutoValueExtension;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/** What the extensions learn of one {@code @AutoValue} class, and of its builder. */
final class ExtensionContext
    implements AutoValueExtension.Context, AutoValueExtension.BuilderContext {
  private final ProcessingEnvironment processingEnv;
  private final TypeElement type;
  private final String finalClassName;
  private final Map<String, ExecutableElement> properties = new LinkedHashMap<>();
  private final Map<String, TypeMirror> propertyTypes = new LinkedHashMap<>();
  private final Set<ExecutableElement> abstractMethods;
  private TypeElement builderType;

  ExtensionContext(
      ProcessingEnvironment processingEnv,
      TypeElement type,
      String finalClassName,
      Iterable<?> properties,
      Iterable<ExecutableElement> abstractMethods) {
    this.processingEnv = processingEnv;
    this.type = type;
    this.finalClassName = finalClassName;
    // Each element must be a Property, or the cast throws ClassCastException; a repeated name
    // keeps its first position but takes the last method and type.
    for (Object object : properties) {
      AutoValueishProcessor.Property property = (AutoValueishProcessor.Property) object;
      this.properties.put(property.getName(), property.getMethodElement());
      this.propertyTypes.put(property.getName(), property.getTypeMirror());
    }
    // A LinkedHashSet keeps the given order and collapses a method given twice into one entry.
    this.abstractMethods = new LinkedHashSet<>();
    for (ExecutableElement method : abstractMethods) {
      this.abstractMethods.add(method);
    }
  }

  /**
   * Calling again replaces the stored type.
   */
  void setBuilderContext(BuilderSpec.Builder builder) {
    this.builderType = builder.builderTypeElement;
  }

  @Override
  public ProcessingEnvironment processingEnvironment() {
    return processingEnv;
  }

  @Override
  public String packageName() {
    return (String) ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_OWNER.apply(type);
  }

  @Override
  public TypeElement autoValueClass() {
    return type;
  }

  @Override
  public String finalAutoValueClassName() {
    return finalClassName;
  }

  @Override
  public Map<String, ExecutableElement> properties() {
    return properties;
  }

  @Override
  public Map<String, TypeMirror> propertyTypes() {
    return propertyTypes;
  }

  @Override
  public Set<ExecutableElement> abstractMethods() {
    return abstractMethods;
  }

  @Override
  public Optional<AutoValueExtension.BuilderContext> builder() {
    // Present only once setBuilderContext has stored a non-null type; it returns this object,
    // which also implements BuilderContext.
    return builderType == null ? Optional.empty() : Optional.of(this);
  }

  @Override
  public TypeElement builderType() {
    return builderType;
  }
}
