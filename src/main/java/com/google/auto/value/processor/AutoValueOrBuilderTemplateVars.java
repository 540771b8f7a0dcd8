package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.List;
import java.util.Map;

/** Template variables shared by the value classes and the builders. */
abstract class AutoValueOrBuilderTemplateVars extends TemplateVars {
  /** The package of the generated class, or empty. */
  String pkg;

  /** The annotated type's name within its package, such as {@code Outer.Name}. */
  String origClass;

  /** The annotated type's simple name. */
  String simpleClassName;

  /** The type parameters with their bounds, such as {@code <T extends Number>}, or empty. */
  String formalTypes;

  /** The type parameters as arguments, such as {@code <T>}, or empty. */
  String actualTypes;

  /** As many wildcards as type parameters, such as {@code <?>}, or empty. */
  String wildcardTypes;

  /** The generated class that this template writes. */
  String subclass;

  /** The final class of the chain, the one that {@code build()} makes. */
  String finalSubclass;

  /** The properties, in order: {@link AutoValueishProcessor.Property} objects. */
  $ImmutableSet props;

  /** The builder's name within the package, or empty when there is no builder. */
  String builderTypeName = "";

  // builder.vm's, set by BuilderMethodClassifier and its callers.
  /** {@code extends} or {@code implements}. */
  String builderSuper;
  String builderName;
  String builderCall;
  String buildMethod;
  List toBuilderMethods;
  List builderMethods;
  List builderRequired;
  Map builderFields;
  Map propertyBuilders;
}
