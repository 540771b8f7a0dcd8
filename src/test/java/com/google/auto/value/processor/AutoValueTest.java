/*
 * Compiles AutoValue classes and checks the generated equals, hashCode and toString, the null
 * checks, and property naming for prefixed, mixed and inherited accessors. It also checks the
 * errors for invalid targets, confirming that a valid class in the same compilation still gets its
 * generated class.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.auto.value.TestCompiler;
import org.junit.Test;

public class AutoValueTest {
  /**
   * note may be null through the nested Nullable annotation. The data array is compared by
   * content. toString, hashCode and equals are declared abstract so that the generated ones are
   * used.
   */
  private static final String POINT =
      "package p; import com.google.auto.value.AutoValue;\n"
          + "@AutoValue abstract class Point {\n"
          + "  @interface Nullable {}\n"
          + "  abstract int x(); abstract String label(); abstract @Nullable String note();"
          + "  abstract int[] data();\n"
          + "  public abstract String toString(); public abstract int hashCode();\n"
          + "  public abstract boolean equals(Object o);\n"
          + "  static Point of(int x, String label, String note, int[] data) {\n"
          + "    return new AutoValue_Point(x, label, note, data); } }";

  @Test
  public void valueClass() throws Exception {
    TestCompiler c = TestCompiler.compile(POINT);
    Object a = c.call("p.Point", "of", 1, "a", null, new int[] {1, 2});
    // Separate arrays with the same contents still give equal objects and hashCodes.
    assertEquals(a, c.call("p.Point", "of", 1, "a", null, new int[] {1, 2}));
    assertEquals(a.hashCode(), c.call("p.Point", "of", 1, "a", null, new int[] {1, 2}).hashCode());
    assertNotEquals(a, c.call("p.Point", "of", 1, "a", "n", new int[] {1, 2}));
    // Arrays of different lengths make the objects unequal, as a different note does.
    assertNotEquals(a, c.call("p.Point", "of", 1, "a", null, new int[] {1}));
    // The array prints by its elements, and the null note prints as null.
    assertEquals("Point{x=1, label=a, note=null, data=[1, 2]}", a.toString());
    try {
      c.call("p.Point", "of", 1, null, null, new int[0]);
      fail();
    } catch (NullPointerException e) {
      // The null check on label names the property in its message.
      assertTrue(e.getMessage().contains("label"));
    }
  }

  @Test
  public void namesGenericsAndNesting() throws Exception {
    // Bean prefixes every accessor, so get and is are dropped; Mixed prefixes only some, so names
    // stay as written; Named takes its get property from Supplier<String>.
    TestCompiler c =
        TestCompiler.compile(
            "package p; import com.google.auto.value.AutoValue; import java.util.function.*;\n"
                + "class Outer {\n"
                + "  @AutoValue abstract static class Bean<T extends Comparable<T>> {\n"
                + "    abstract T getFoo(); abstract boolean isOn();\n"
                + "    static <T extends Comparable<T>> Bean<T> of(T t) {\n"
                + "      return new AutoValue_Outer_Bean<T>(t, true); } }\n"
                + "  @AutoValue abstract static class Mixed { abstract int getA(); abstract int b();\n"
                + "    static Mixed of() { return new AutoValue_Outer_Mixed(1, 2); } }\n"
                + "  @AutoValue abstract static class Named implements Supplier<String> {\n"
                + "    static Named of() { return new AutoValue_Outer_Named(\"n\"); } } }");
    // The nested class loads by its binary name with $, while the generated class joins the
    // nesting with underscores.
    assertEquals("Bean{foo=x, on=true}", c.call("p.Outer$Bean", "of", "x").toString());
    assertEquals("Mixed{getA=1, b=2}", c.call("p.Outer$Mixed", "of").toString());
    assertEquals("Named{get=n}", c.call("p.Outer$Named", "of").toString());
  }

  @Test
  public void errors() throws Exception {
    TestCompiler c =
        TestCompiler.compile(
            "package p; import com.google.auto.value.AutoValue;\n"
                + "@AutoValue interface I {}\n"
                + "@AutoValue enum E {}\n"
                + "@AutoValue final class F {}\n"
                + "@AutoValue abstract class M { abstract int m(int x); }\n"
                + "@AutoValue abstract class Ok { abstract int a(); }\n"
                + "class Use { Object o = new AutoValue_Ok(1); }");
    // Exactly four errors, one each for the interface, the enum, the final class and the method
    // with a parameter; Ok and its use compile cleanly.
    assertEquals(4, c.errors.split("\n").length);
    assertTrue(c.errors, c.errors.contains("not to an interface"));
    assertTrue(c.errors, c.errors.contains("not to an enum"));
    assertTrue(c.errors, c.errors.contains("not to a final class"));
    assertTrue(c.errors, c.errors.contains("Abstract method m is neither a property"));
  }
}
