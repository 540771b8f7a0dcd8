/*
 * Defines a test extension, Extra, and checks that AutoValue runs it together with the memoized
 * extension on one class. Extra claims the abstract extra() so it is not treated as a property. It
 * then generates a subclass that implements extra() by printing the property types and whether a
 * builder exists. The test calls into the compiled class and walks the resulting chain of
 * generated superclasses.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.auto.value.TestCompiler;
import com.google.auto.value.extension.AutoValueExtension;
import java.util.Collections;
import java.util.Set;
import javax.lang.model.element.ExecutableElement;
import org.junit.Test;

/**
 * Runs the extensions listed in the test's service file: {@link Extra}, and a class that does not
 * exist and is skipped with a warning.
 */
public class ExtensionsTest {
  /** Applies to classes named {@code Ext}; implements their abstract {@code extra()}. */
  public static class Extra extends AutoValueExtension {
    @Override
    public boolean applicable(Context context) {
      // Matching is by simple name only, so a class named Ext in any package gets this extension
      // and all others are left alone.
      return context.autoValueClass().getSimpleName().contentEquals("Ext");
    }

    @Override
    public Set<ExecutableElement> consumeMethods(Context context) {
      // Consuming extra() keeps it out of the properties. The generated constructor below, and the
      // propertyTypes text the test expects, both assume only a and b.
      for (ExecutableElement method : context.abstractMethods()) {
        if (method.getSimpleName().contentEquals("extra")) {
          return Collections.singleton(method);
        }
      }
      // A class without an extra() method has nothing consumed.
      return Collections.emptySet();
    }

    @Override
    public String generateClass(
        Context context, String className, String classToExtend, boolean isFinal) {
      // The constructor passes a then b to the class it extends, matching the property order. For
      // Ext, extra() returns the property-type map, a space, then false, because Ext declares no
      // builder.
      return "package " + context.packageName() + ";\n"
          + (isFinal ? "final" : "abstract") + " class " + className + " extends " + classToExtend
          + " {\n  " + className + "(String a, int b) { super(a, b); }\n"
          + "  @Override String extra() { return \"" + context.propertyTypes() + " "
          + context.builder().isPresent() + "\"; } }";
    }
  }

  @Test
  public void extensionChain() throws Exception {
    TestCompiler c =
        TestCompiler.compile(
            "package p; import com.google.auto.value.AutoValue;"
                + " import com.google.auto.value.extension.memoized.Memoized;\n"
                + "@AutoValue abstract class Ext {\n"
                + "  abstract String a(); abstract int b(); abstract String extra();\n"
                + "  @Memoized String m() { return a() + b(); }\n"
                + "  static Ext of() { return new AutoValue_Ext(\"x\", 1); } }");
    // The service file also names p.Missing, which cannot be loaded. Compilation still goes on,
    // and only a warning is recorded.
    assertTrue(c.warnings, c.warnings.contains("Could not load AutoValueExtension p.Missing"));
    Object ext = c.call("p.Ext", "of");
    // {a=java.lang.String, b=int} is propertyTypes without extra(); false is
    // builder().isPresent().
    assertEquals("{a=java.lang.String, b=int} false", TestCompiler.call(ext, "extra"));
    // m() is memoized: a() + b() gives "x" + 1 = x1.
    assertEquals("x1", TestCompiler.call(ext, "m"));
    assertEquals("Ext{a=x, b=1}", ext.toString());
    // There are three generated classes, each extending the one with one more $ in front, ending
    // at $$AutoValue_Ext.
    Class<?> chain = ext.getClass();
    assertEquals("p.AutoValue_Ext", chain.getName());
    assertEquals("p.$AutoValue_Ext", chain.getSuperclass().getName());
    assertEquals("p.$$AutoValue_Ext", chain.getSuperclass().getSuperclass().getName());
  }
}
