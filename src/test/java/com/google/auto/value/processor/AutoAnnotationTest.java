/*
 * Compiles @AutoAnnotation factory methods and checks that their instances behave like annotations
 * the JVM builds itself. The checks cover equality in both directions, hashCode, toString, default
 * values, array copying and null rejection, plus the errors reported for ill-formed factories.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.*;

import com.google.auto.value.TestCompiler;
import java.lang.annotation.Annotation;
import org.junit.Test;

/** Tests of the annotation instances. */
public class AutoAnnotationTest {
  /**
   * Runtime retention lets Marked's annotation be read by reflection. The defaults give the
   * factories elements they need not pass.
   */
  private static final String TAG = "package p; @java.lang.annotation.Retention(java.lang"
      + ".annotation.RetentionPolicy.RUNTIME) @interface Tag {String value();"
      + " int[] ids() default {1, 2}; Class<?> kind() default Object.class;"
      + " Deprecated old() default @Deprecated; Deprecated[] olds() default {@Deprecated};}";

  private static String tags(String body) {
    return "package p; import com.google.auto.value.AutoAnnotation; class Tags {" + body + "}";
  }

  @Test
  public void tag() throws Exception {
    TestCompiler c = TestCompiler.compile(TAG, "package p; @Tag(\"x\") class Marked {}", tags(
        "@AutoAnnotation static Tag tag(String value) {return new AutoAnnotation_Tags_tag(value);}"
            + "@AutoAnnotation static Tag ids(String value, int[] ids) {"
            + "return new AutoAnnotation_Tags_ids(value, ids);}"));
    Class tag = c.loader.loadClass("p.Tag");
    Annotation real = c.loader.loadClass("p.Marked").getAnnotation(tag);
    Annotation a = (Annotation) c.call("p.Tags", "tag", "x");
    // Equality must hold both ways against the JVM's own instance, and must fail when value
    // differs.
    assertTrue(a.equals(real) && real.equals(a) && !a.equals(c.call("p.Tags", "tag", "y")));
    assertEquals(real.hashCode(), a.hashCode());
    assertEquals(tag, a.annotationType());
    // toString shows the passed value and the defaulted ids.
    assertTrue(a.toString(), a.toString().contains("x") && a.toString().contains("[1, 2]"));
    // Changing the caller's array to 4 and the returned array to 5 both leave {3}, so the array is
    // copied on the way in and on the way out.
    int[] ids = {3};
    Object b = c.call("p.Tags", "ids", "x", ids);
    ids[0] = 4;
    ((int[]) TestCompiler.call(b, "ids"))[0] = 5;
    assertArrayEquals(new int[] {3}, (int[]) TestCompiler.call(b, "ids"));
    // The cast passes one null argument rather than a null varargs array.
    assertThrows(NullPointerException.class, () -> c.call("p.Tags", "tag", (Object) null));
  }

  @Test
  public void errors() throws Exception {
    // a names a parameter no element has and so also leaves value undefaulted; b gives value the
    // wrong type; c is not static; e is well formed.
    TestCompiler c = TestCompiler.compile(TAG, tags("@AutoAnnotation static Tag a(String no) {"
        + "return null;} @AutoAnnotation static Tag b(int value) {return null;}"
        + "@AutoAnnotation Tag c(String value) {return null;}"
        + "@AutoAnnotation static Tag e(String value) {return new AutoAnnotation_Tags_e(value);}"));
    String e = c.errors;
    assertTrue(e, e.contains("Parameter no names no element")
        && e.contains("Parameter value must have type") && e.contains("Element value has no default")
        && e.contains("must be static and return an annotation type"));
    // The source for the valid factory e is still generated despite the errors on the others.
    assertNotNull(c.loader.getResource("p/AutoAnnotation_Tags_e.java"));
  }
}
