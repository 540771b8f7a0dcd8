/*
 * Compiles @AutoOneOf classes built by oneOf and drives the generated factories and accessors by
 * reflection. It checks equality, toString, the kind check on accessors and null rejection, then
 * the errors for kinds and properties that don't pair up.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.*;

import com.google.auto.value.TestCompiler;
import org.junit.Test;

/** Tests of the one-of classes. */
public class AutoOneOfTest {
  /**
   * The classes are built with no package, so names such as AutoOneOf_StringOrInt load
   * unqualified.
   */
  private static String oneOf(String name, String kinds, String body) {
    return "@com.google.auto.value.AutoOneOf(" + name + ".Kind.class) abstract class " + name
        + " {enum Kind {" + kinds + "}\n" + body + "}";
  }

  @Test
  public void stringOrInt() throws Exception {
    TestCompiler c = TestCompiler.compile(oneOf("StringOrInt", "STRING, INTEGER, NOTHING",
        "abstract Kind getKind(); abstract String string(); abstract int integer();"
            + " abstract void nothing();"));
    String g = "AutoOneOf_StringOrInt";
    Object a = c.call(g, "string", "a");
    assertEquals("STRING", TestCompiler.call(a, "getKind").toString());
    assertEquals("a", TestCompiler.call(a, "string"));
    // Two instances are equal, with equal hashCode, when they have the same kind and value.
    assertEquals(a, c.call(g, "string", "a"));
    assertEquals(a.hashCode(), c.call(g, "string", "a").hashCode());
    assertEquals("StringOrInt{string=a}", a.toString());
    // A void property gets a factory with no arguments, and its toString shows only the property
    // name.
    Object n = c.call(g, "nothing");
    assertEquals("NOTHING", TestCompiler.call(n, "getKind").toString());
    assertEquals("StringOrInt{nothing}", n.toString());
    // Reading an accessor of another kind throws, naming the method, the class and the actual
    // kind.
    assertEquals("integer() is not the kind of this StringOrInt: STRING",
        assertThrows(UnsupportedOperationException.class, () -> TestCompiler.call(a, "integer"))
            .getMessage());
    assertThrows(NullPointerException.class, () -> c.call(g, "string", (Object) null));
  }

  @Test
  public void errors() throws Exception {
    // A has constant Y with no property, B has property z with no constant, and C has no method
    // returning its Kind.
    String e = TestCompiler.compile(
        oneOf("A", "X, Y", "abstract Kind k(); abstract int x();"),
        oneOf("B", "X", "abstract Kind k(); abstract int x(); abstract int z();"),
        oneOf("C", "X", "abstract int x();")).errors;
    assertTrue(e, e.contains("No property for kind constants [Y]")
        && e.contains("No kind constant for property z")
        && e.contains("needs an abstract method returning C.Kind"));
  }
}
