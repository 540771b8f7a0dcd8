/*
 * Compiles small @AutoValue sources through TestCompiler, then checks either what the generated
 * builders do at run time or which errors the processor reports. In the builder test, a static
 * run() inside the compiled Person builds one string from several pieces: toString output, a
 * builder getter, a toBuilder copy, an unset Optional, and a marker for each expected exception.
 * One equality check therefore covers all of them. The errors test compiles two faulty classes and
 * only searches the collected diagnostics text.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.auto.value.TestCompiler;
import org.junit.Test;

public class BuilderTest {
  /**
   * Prefix for every source: the wildcard imports make Optional and the AutoValue annotations
   * usable without package names. The sources declare no package, so classes are later called by
   * simple name.
   */
  private static final String AV = "import com.google.auto.value.*; import java.util.*;\n";

  @Test
  public void builder() throws Exception {
    // Address is compiled together with Person so that Person.Builder can expose addressBuilder()
    // returning Address.Builder. Person's nested Nullable annotation lets note() stay unset
    // without counting as a missing property.
    TestCompiler c =
        TestCompiler.compile(
            AV + "@AutoValue abstract class Person { @interface Nullable {}\n"
                + "  abstract String name(); abstract int age(); abstract Optional<String> nick();\n"
                + "  abstract Address address(); abstract @Nullable String note(); abstract Builder toBuilder();\n"
                + "  static Builder builder() { return new AutoValue_Person.Builder(); }\n"
                + "  @AutoValue.Builder abstract static class Builder {\n"
                + "    abstract Builder name(String name); abstract Builder setAge(int age); abstract Builder nick(String n);\n"
                + "    abstract String name(); abstract Builder address(Address a);\n"
                + "    abstract Address.Builder addressBuilder(); abstract Person build(); }\n"
                + "  static String run() {\n"
                + "    Builder b = builder().name(\"A\").setAge(3).nick(\"x\"); b.addressBuilder().city(\"Oslo\");\n"
                + "    Person p = b.build();\n"
                + "    String s = p + b.name() + p.toBuilder().setAge(4).build().age()\n"
                + "        + builder().name(\"B\").setAge(1).address(p.address()).build().nick();\n"
                + "    try { builder().build(); } catch (IllegalStateException e) { s += e.getMessage(); }\n"
                + "    try { builder().name(null); } catch (NullPointerException e) { s += 1; }\n"
                + "    try { builder().name(); } catch (IllegalStateException e) { s += 2; }\n"
                + "    try { b.address(p.address()); } catch (IllegalStateException e) { s += 3; }\n"
                + "    return s; } }",
            AV + "@AutoValue abstract class Address { abstract String city(); abstract Builder toBuilder();\n"
                + "  static Builder builder() { return new AutoValue_Address.Builder(); }\n"
                + "  @AutoValue.Builder interface Builder { Builder city(String city); Address build(); } }");
    // Reading in order: p's toString; then b.name() gives A; the toBuilder copy with age 4 gives
    // 4; the second person never set nick, so it gives Optional.empty. An empty builder() lists
    // name age address, leaving out the optional nick and note. Then 1, 2 and 3 record that a null
    // name, reading an unset name, and setting address after addressBuilder() each threw.
    assertEquals(
        "Person{name=A, age=3, nick=Optional[x], address=Address{city=Oslo}, note=null}A4Optional.empty"
            + "Missing required properties: name age address123",
        c.call("Person", "run"));
  }

  @Test
  public void errors() throws Exception {
    // A's builder has a setter y, but A has no property y. B's builder has no method returning B.
    TestCompiler c =
        TestCompiler.compile(
            AV + "@AutoValue abstract class A { abstract int x();\n"
                + "  @AutoValue.Builder interface Builder { Builder y(int y); A build(); } }",
            AV + "@AutoValue abstract class B { abstract int x();\n"
                + "  @AutoValue.Builder interface Builder { Builder x(int x); } }");
    // c.errors doubles as the failure message, so a missed match prints every diagnostic.
    assertTrue(c.errors, c.errors.contains("Method y matches no property of A"));
    assertTrue(c.errors, c.errors.contains("Builder has no method returning B"));
  }
}
