/*
 * Generates the value class for each type carrying the supported annotation. It rejects types that
 * fail the value-type test, gathers the abstract methods, drops abstract equals, hashCode and
 * toString, and takes parameterless methods as property candidates. Applicable extensions may then
 * consume methods, and any abstract method left unaccounted for is an error. The generated classes
 * form a chain: with n applicable extensions this processor's class carries n leading dollar
 * signs, and each extension class removes one. The per-type fields applicableExtensions and
 * context, and the static currentContext, are set in processType and read by the static helpers,
 * so they must be set before those helpers run.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import com.google.auto.value.extension.AutoValueExtension;
import j$.util.Optional;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/**
 * Generates {@code AutoValue_Name} for each {@code @AutoValue} class: its properties, equals,
 * hashCode and toString, its builder, and the classes of the extensions that apply to it.
 */
public class AutoValueProcessor extends AutoValueishProcessor {
  /**
   * The context of the class being processed, for {@link #testExtension}; javac runs the
   * processors on one thread.
   */
  private static ExtensionContext currentContext;

  /**
   * Loaded once in init and reused for every type.
   */
  private List<AutoValueExtension> extensions;
  private List<AutoValueExtension> applicableExtensions;
  /**
   * Rebuilt once the consumed methods are known, so later steps see the reduced property set.
   */
  private ExtensionContext context;

  public AutoValueProcessor() {
    super("com.google.auto.value.AutoValue", "AutoValue_");
  }

  @Override
  public synchronized void init(ProcessingEnvironment processingEnv) {
    super.init(processingEnv);
    extensions = SimpleServiceLoader.load(messager);
  }

  @Override
  void processType(TypeElement type) {
    if (!ElementPredicate.IS_VALUE_TYPE.test(type)) {
      // A kind of CLASS reads as "a final class"; any other kind is lowercased, so INTERFACE gives
      // "an interface".
      String kind = ElementFunction.FUNCTION_PROCESS_TYPE_ELEMENT_KIND.apply(type).toString();
      throw abortWithError(
          type,
          "@AutoValue only applies to abstract classes, not to "
              + (kind.equals("CLASS") ? "a final class" : "an " + kind.toLowerCase()));
    }
    List<ExecutableElement> abstractMethods =
        (List<ExecutableElement>) new ElementFunction(6).apply(type);
    java.util.Optional<BuilderSpec.Builder> builder =
        new BuilderSpec(type, processingEnv, this).getBuilder();
    List<ExecutableElement> candidates = new ArrayList<>();
    // Abstract equals, hashCode and toString are written by the generated class.
    List<String> objectMethods = Arrays.asList("equals/1", "hashCode/0", "toString/0");
    // Iterates over a copy so that removing from abstractMethods does not break the loop.
    for (ExecutableElement method : new ArrayList<>(abstractMethods)) {
      // Matches by name and parameter count; for example, toString() gives "toString/0".
      if (objectMethods.contains(method.getSimpleName() + "/" + method.getParameters().size())) {
        abstractMethods.remove(method);
      } else if (method.getParameters().isEmpty()
          && ElementPredicate.IS_NON_NULL_TYPE.test(method.getReturnType())
          && !ElementPredicate.IS_BUILDER_TYPE.test(method.getReturnType())) {
        candidates.add(method);
      }
    }
    String finalSubclass = generatedClassName(type);
    // A first property set from all candidates, so extensions can be tested against it.
    $ImmutableSet props = propertySet(returnTypes(type, candidates));
    context = new ExtensionContext(processingEnv, type, finalSubclass, props, abstractMethods);
    // Set before the applicability loop because testExtension reads only this static field.
    currentContext = context;
    applicableExtensions = new ArrayList<>();
    for (AutoValueExtension extension : extensions) {
      if (ElementPredicate.IS_EXTENSION_ANNOTATED.test(extension)) {
        applicableExtensions.add(extension);
      }
    }
    Set<Object> consumed = new HashSet<>();
    for (AutoValueExtension extension : applicableExtensions) {
      consumed.addAll((Collection<?>) new ExtensionFunction(this, 1).apply(extension));
    }
    // Consumed methods are implemented by an extension, so they do not become properties.
    candidates.removeAll(consumed);
    // Every remaining abstract method must be a candidate, consumed, or a method returning the
    // builder type.
    for (ExecutableElement method : abstractMethods) {
      if (!candidates.contains(method)
          && !consumed.contains(method)
          && !ElementPredicate.IS_BUILDER_TYPE.test(method.getReturnType())) {
        throw abortWithError(
            method,
            "Abstract method " + method.getSimpleName()
                + " is neither a property (no parameters, not void) nor a builder or"
                + " extension method");
      }
    }
    // Recomputed without the consumed methods. The extension classes written at the end use this
    // reduced context.
    props = propertySet(returnTypes(type, candidates));
    context = new ExtensionContext(processingEnv, type, finalSubclass, props, abstractMethods);
    builder.ifPresent(new BuilderContextConsumer(context));

    AutoValueTemplateVars vars = new AutoValueTemplateVars();
    defineSharedVarsForType(type, vars);
    vars.props = props;
    vars.finalSubclass = finalSubclass;
    // With two applicable extensions and finalSubclass AutoValue_Foo, this gives $$AutoValue_Foo.
    vars.subclass =
        String.join("", Collections.nCopies(applicableExtensions.size(), "$")) + finalSubclass;
    // Only with no extensions is this class the final one in the chain.
    vars.isFinal = applicableExtensions.isEmpty();
    vars.equalsParameterType = equalsParameterType(props);
    vars.gwtCompatibleAnnotation = GwtCompatibility.gwtCompatibleAnnotationString(type);
    builder.ifPresent(new BuilderSpecConsumer(this, props, vars));
    writeSourceFile(qualified(vars.pkg, vars.subclass), vars.toText(), type);
    GwtSerialization.maybeWriteSerializer(this, type, vars);
    // Extension classes are written after the base class, in list order.
    for (AutoValueExtension extension : applicableExtensions) {
      new ExtensionFunction(this, 0).apply(extension);
    }
  }

  /** {@code Object}, with the {@code Nullable} type annotation that a property type uses. */
  private static String equalsParameterType($ImmutableSet props) {
    Set<TypeMirror> types = new TypeMirrorSet();
    for (Object p : props) {
      types.add(((Property) p).getTypeMirror());
    }
    Nullables.NullableFinder finder = new Nullables.NullableFinder();
    for (TypeMirror type : types) {
      // Returns at the first property type for which a Nullable annotation is found.
      Optional nullable = (Optional) new ProcessorFunction(finder, 2).apply(type);
      if (nullable.isPresent()) {
        return AnnotationOutput.sourceFormForAnnotation((AnnotationMirror) nullable.get())
            + " Object";
      }
    }
    return "Object";
  }

  /** Hands the builder's variables to the template. */
  static void defineBuilderVars(
      AutoValueProcessor processor,
      $ImmutableSet properties,
      AutoValueTemplateVars vars,
      BuilderSpec.Builder builder) {
    builder.defineVars(vars, properties);
  }

  /** Writes the class of one applicable extension into the chain, and returns its source. */
  static Object applyExtension(AutoValueProcessor processor, AutoValueExtension extension) {
    int n = processor.applicableExtensions.size();
    int i = processor.applicableExtensions.indexOf(extension);
    String base = processor.context.finalAutoValueClassName();
    // For n = 2, extension 0 writes $AutoValue_Foo extending $$AutoValue_Foo, and extension 1
    // writes AutoValue_Foo extending $AutoValue_Foo, marked final because i == n - 1.
    String className = String.join("", Collections.nCopies(n - 1 - i, "$")) + base;
    String text =
        extension.generateClass(
            processor.context, className, "$" + className, i == n - 1);
    // A null result writes no file for this extension.
    if (text != null) {
      String name = qualified(processor.context.packageName(), className);
      processor.writeSourceFile(name, text, processor.context.autoValueClass());
    }
    return text;
  }

  /** The abstract methods that the extension implements. */
  static Object queryExtension(AutoValueProcessor processor, AutoValueExtension extension) {
    // Called while the context still holds the first property set, before the recomputation in
    // processType.
    return extension.consumeMethods(processor.context);
  }

  /** Whether the extension applies to the class being processed. */
  static boolean testExtension(AutoValueExtension extension) {
    return extension.applicable(currentContext);
  }
}
