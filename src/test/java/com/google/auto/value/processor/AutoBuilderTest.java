/*
 * Compiles @AutoBuilder interfaces, one nested and targeting a constructor and one targeting a
 * static method through callMethod and ofClass. It runs the generated builders through a compiled
 * run() method and checks the errors for builders whose setters match no parameters.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.auto.value.TestCompiler;
import org.junit.Test;

public class AutoBuilderTest {
  private static final String AB = "import com.google.auto.value.*; import java.util.*;\n";

  @Test
  public void autoBuilder() throws Exception {
    // run() concatenates two built results and then the message from building with nothing set.
    TestCompiler c =
        TestCompiler.compile(
            AB + "class Person { @interface Nullable {} String s;\n"
                + "  Person(String name, int age, @Nullable String nick, Optional<String> team) { s = name + age + nick + team; }\n"
                + "  @AutoBuilder interface Builder { Builder setName(String name); Builder setAge(int age);\n"
                + "    Builder setNick(String nick); Builder setTeam(Optional<String> team); Person build(); }\n"
                + "  static String run() {\n"
                + "    String s = new AutoBuilder_Person_Builder().setName(\"A\").setAge(3).build().s\n"
                + "        + new AutoBuilder_MoneyBuilder().amount(5).currency(\"EUR\").build().s;\n"
                + "    try { new AutoBuilder_Person_Builder().build(); } catch (IllegalStateException e) { s += e.getMessage(); }\n"
                + "    return s; } }",
            AB + "class Money { String s;\n"
                + "  static Money of(long amount, String currency) { Money m = new Money(); m.s = currency + amount; return m; } }\n"
                + "@AutoBuilder(callMethod = \"of\", ofClass = Money.class)\n"
                + "interface MoneyBuilder { MoneyBuilder amount(long amount); MoneyBuilder currency(String currency); Money build(); }");
    // "A" + 3 + null + Optional.empty gives "A3nullOptional.empty", since the Nullable nick and
    // the Optional team need no setter; Money yields "EUR" + 5. The empty build names the missing
    // name and age.
    assertEquals("A3nullOptional.emptyEUR5Missing required properties: name age", c.call("Person", "run"));
  }

  @Test
  public void errors() throws Exception {
    // B's setter b matches no constructor parameter, and C names a method make that P lacks.
    TestCompiler c =
        TestCompiler.compile(
            AB + "class P { P(int a) {}"
                + "  @AutoBuilder interface B { B b(int b); P build(); }\n"
                + "  @AutoBuilder(callMethod = \"make\") interface C { C a(int a); P build(); } }");
    assertTrue(c.errors, c.errors.contains("No constructor of P has parameters [b]"));
    assertTrue(c.errors, c.errors.contains("No static method make of P has parameters [a]"));
  }
}
