/*
 * Compiles an AutoValue class with a @ToPrettyString method and compares its output, including
 * nested values, to an exact multi-line layout. It also checks the errors reported for a method
 * with a parameter and for a method with a non-String return.
 */
package com.google.auto.value.extension.toprettystring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.auto.value.TestCompiler;
import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import org.junit.Test;

public class ToPrettyStringTest {
  private static final String HEAD = "package p; import com.google.auto.value.AutoValue;"
      + " import com.google.auto.value.extension.toprettystring.*; import java.util.*;\n";

  @Test
  public void prettyString() throws Exception {
    // The properties cover the shapes the pretty form treats differently: a string, a list, a map,
    // an optional holding another Box, and a primitive array.
    TestCompiler c = TestCompiler.compile(HEAD + "@AutoValue abstract class Box {\n"
        + "  abstract String name(); abstract List<String> items();"
        + " abstract Map<String, Integer> counts(); abstract Optional<Box> inner();"
        + " abstract int[] numbers();\n  @ToPrettyString abstract String pretty();\n"
        + "  static Box of(String n, List<String> i, Map<String, Integer> c, Optional<Box> b,"
        + " int[] a) { return new AutoValue_Box(n, i, c, b, a); }\n}");
    assertTrue(c.errors, c.success);
    // Empty collections and an empty Optional make the inner Box show the empty layouts.
    Object inner = c.call("p.Box", "of", "y", Arrays.asList(), Collections.emptyMap(),
        Optional.empty(), new int[0]);
    Object box = c.call("p.Box", "of", "x", Arrays.asList("a", "b"),
        Collections.singletonMap("k", 1), Optional.of(inner), new int[] {7});
    // Each nesting level indents two more spaces and every element ends with a comma. Empty
    // collections keep their brackets on separate lines, and a present Optional wraps its value in
    // Optional[ ].
    assertEquals("Box {\n  name = x,\n  items = [\n    a,\n    b,\n  ],\n  counts = {\n    k: 1,\n"
        + "  },\n  inner = Optional[\n    Box {\n      name = y,\n      items = [\n      ],\n"
        + "      counts = {\n      },\n      inner = Optional.empty,\n      numbers = [\n      ],\n"
        + "    }\n  ],\n  numbers = [\n    7,\n  ],\n}", TestCompiler.call(box, "pretty"));
    // The generated toString keeps the ordinary one-line AutoValue form alongside the pretty one.
    assertTrue(box.toString(), box.toString().startsWith("Box{name=x, items=[a, b]"));
  }

  @Test
  public void errors() throws Exception {
    TestCompiler c = TestCompiler.compile(HEAD + "@AutoValue abstract class Bad {\n"
        + "  abstract String name(); @ToPrettyString abstract String pretty(int indent);\n"
        + "  @ToPrettyString abstract int count();\n}");
    assertFalse(c.success);
    assertTrue(c.errors, c.errors.contains("@ToPrettyString methods must take no parameters"));
    assertTrue(c.errors, c.errors.contains("@ToPrettyString methods must return String"));
    // split drops the trailing empty piece, so two newline-ended messages give exactly 2, ruling
    // out any further error.
    assertEquals(c.errors, 2, c.errors.split("\n").length);
  }
}
