package com.google.auto.value.extension;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/**
 * An extension of the {@code @AutoValue} processor, listed in
 * {@code META-INF/services/com.google.auto.value.extension.AutoValueExtension}. Each extension that
 * is applicable to a class writes one class into the chain between the processor's class and the
 * final {@code AutoValue_Name}.
 */
public abstract class AutoValueExtension {

  /** What an extension learns of the {@code @AutoValue} class being processed. */
  public interface Context {
    ProcessingEnvironment processingEnvironment();

    String packageName();

    TypeElement autoValueClass();

    /** The simple name of the final generated class, such as {@code AutoValue_Outer_Name}. */
    String finalAutoValueClassName();

    /** The properties by name, in declaration order, mapped to their methods. */
    Map<String, ExecutableElement> properties();

    /** The properties by name mapped to their types as seen from the class. */
    Map<String, TypeMirror> propertyTypes();

    /** Every abstract method of the class, properties included. */
    Set<ExecutableElement> abstractMethods();

    /** The builder of the class, when it has one. */
    Optional<BuilderContext> builder();
  }

  /** What an extension learns of the builder of an {@code @AutoValue} class. */
  public interface BuilderContext {
    TypeElement builderType();
  }

  /** Whether this extension writes a class for the given class. */
  public boolean applicable(Context context) {
    return false;
  }

  /**
   * The abstract methods that this extension implements, so that they are no properties. Called
   * only when the extension is applicable.
   */
  public Set<ExecutableElement> consumeMethods(Context context) {
    return Collections.emptySet();
  }

  /**
   * The source of the class {@code className}, in the context's package, that extends
   * {@code classToExtend}; it is abstract unless {@code isFinal}. Its constructor takes every
   * property in order and hands them to the superclass constructor.
   */
  public abstract String generateClass(
      Context context, String className, String classToExtend, boolean isFinal);
}
