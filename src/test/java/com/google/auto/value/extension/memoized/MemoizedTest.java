/*
 * Compiles AutoValue classes with @Memoized methods through TestCompiler, then drives the loaded
 * classes by reflection. It checks that each memoized body runs once, that null results follow the
 * Nullable annotations, and that misplaced @Memoized methods are reported as errors.
 */
package com.google.auto.value.extension.memoized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.auto.value.TestCompiler;
import java.lang.reflect.Field;
import org.junit.Test;

public class MemoizedTest {
  private static final String HEAD = "package p; import com.google.auto.value.AutoValue;"
      + " import com.google.auto.value.extension.memoized.Memoized;\n";

  @Test
  public void memoizes() throws Exception {
    // p.Nullable has no target and marks the method, while q.Nullable is a TYPE_USE annotation on
    // the return type; either one lets a memoized method return null.
    TestCompiler c = TestCompiler.compile("package p; @interface Nullable {}",
        "package q; @java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE_USE)"
            + " public @interface Nullable {}",
        HEAD + "@AutoValue abstract class Counted {\n  int calls; abstract String name();\n"
            + "  @Memoized String shout() { calls++; return name().toUpperCase(); }\n"
            + "  @Memoized @Nullable String maybe() { calls++; return null; }\n"
            + "  @Memoized String broken() { return null; }\n"
            + "  @Memoized @q.Nullable String typed() { return null; }\n"
            + "  @Memoized public abstract int hashCode();\n"
            + "  static Counted of(String name) { return new AutoValue_Counted(name); }\n}");
    assertEquals(c.errors, "", c.errors);
    Object a = c.call("p.Counted", "of", "a");
    assertEquals("A", TestCompiler.call(a, "shout"));
    assertEquals("A", TestCompiler.call(a, "shout"));
    assertNull(TestCompiler.call(a, "maybe"));
    assertNull(TestCompiler.call(a, "maybe"));
    // shout and maybe were each called twice but their bodies ran once apiece, so calls reads 1 +
    // 1 = 2.
    Field calls = c.loader.loadClass("p.Counted").getDeclaredField("calls");
    calls.setAccessible(true);
    assertEquals(2, calls.getInt(a));
    assertNull(TestCompiler.call(a, "typed"));
    // broken returns null with no Nullable annotation, so the memoized call rejects it with
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> TestCompiler.call(a, "broken"));
    Object b = c.call("p.Counted", "of", "a");
    assertEquals(b, a);
    assertEquals(b.hashCode(), a.hashCode());
    // Only the abstract name() is a property, so the calls field stays out of toString.
    assertEquals("Counted{name=a}", a.toString());
  }

  @Test
  public void reportsMisplacedMemoized() throws Exception {
    TestCompiler c = TestCompiler.compile(HEAD + "@AutoValue abstract class Bad {\n"
        + "  abstract int x(); @Memoized private String a() { return \"\"; }\n"
        + "  @Memoized static String b() { return \"\"; }\n"
        + "  @Memoized final String c() { return \"\"; }\n  @Memoized void d() {}\n"
        + "  @Memoized String e(int i) { return \"\"; }\n}",
        HEAD + "abstract class Plain { @Memoized String f() { return \"\"; } }");
    assertFalse(c.success);
    // Three errors for private a, static b and final c, two for void d and e with a parameter, and
    // one for Plain, which is not an @AutoValue class.
    assertEquals(c.errors, 3, count(c.errors, "cannot be private, static or final"));
    assertEquals(c.errors, 2, count(c.errors, "must return a value and take no parameters"));
    assertEquals(c.errors, 1, count(c.errors, "must be in an @AutoValue class"));
  }

  private static int count(String text, String part) {
    // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts: "x,y,"
    // split on "," gives 3 pieces, hence 2 matches.
    return text.split(part, -1).length - 1;
  }
}
