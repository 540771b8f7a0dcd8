/*
 * Checks the GWT support. A class marked @GwtCompatible(serializable = true) gets the annotation
 * copied onto its generated class, plus a custom field serializer whose serialize and instantiate
 * round-trip a value. A plain @GwtCompatible class gets the annotation but no serializer. Both
 * streams are dynamic proxies sharing one queue, so the reader hands back whatever the writer
 * stored, in the same order.
 */
package com.google.auto.value.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.auto.value.TestCompiler;
import com.google.gwt.user.client.rpc.SerializationStreamReader;
import com.google.gwt.user.client.rpc.SerializationStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;

public class GwtTest {
  @Test
  public void serializer() throws Exception {
    TestCompiler c =
        TestCompiler.compile(
            "package g; import com.google.auto.value.AutoValue;\n"
                + "@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)\n"
                + "@interface GwtCompatible { boolean serializable() default false; }\n"
                + "@GwtCompatible(serializable = true) @AutoValue abstract class Coord<T> {\n"
                + "  abstract int x(); abstract T name();\n"
                + "  static Coord<String> of() { return new AutoValue_Coord<>(3, \"n\"); } }\n"
                + "@GwtCompatible @AutoValue abstract class Plain { abstract int x(); }");
    Class<?> coord = c.loader.loadClass("g.AutoValue_Coord");
    // Runtime retention on GwtCompatible is what lets reflection on the loaded class see the
    // copied annotation.
    assertEquals("@g.GwtCompatible(serializable=true)", coord.getAnnotations()[0].toString());
    Deque<Object> stream = new ArrayDeque<>();
    // One handler serves both proxies. A call with arguments (a write) appends its first argument;
    // a call with none (a read) removes the oldest entry, so reads return values in write order.
    // The boolean from add is discarded for the void write methods.
    InvocationHandler replay =
        (proxy, method, args) -> args == null ? stream.removeFirst() : stream.add(args[0]);
    Object writer = proxy(SerializationStreamWriter.class, replay);
    Object reader = proxy(SerializationStreamReader.class, replay);
    Class<?> serializer = c.loader.loadClass("g.AutoValue_Coord_CustomFieldSerializer");
    Object value = c.call("g.Coord", "of");
    // serialize is static, hence the null target; it writes x, then name.
    find(serializer, "serialize").invoke(null, writer, value);
    assertEquals("[3, n]", stream.toString());
    // instantiate reads 3 and n back and must build a Coord equal to the original.
    assertEquals(value, find(serializer, "instantiate").invoke(null, reader));
    assertEquals(1, c.loader.loadClass("g.AutoValue_Plain").getAnnotations().length);
    try {
      // Without serializable = true no serializer class is generated, so this load has to fail.
      c.loader.loadClass("g.AutoValue_Plain_CustomFieldSerializer");
      fail();
    } catch (ClassNotFoundException expected) {
    }
  }

  private static Object proxy(Class<?> type, InvocationHandler handler) {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }

  /**
   * Returns the first public method with that name, inherited ones included; an absent name fails
   * the test with that name as the message.
   */
  private static Method find(Class<?> type, String name) {
    for (Method method : type.getMethods()) {
      if (method.getName().equals(name)) {
        return method;
      }
    }
    throw new AssertionError(name);
  }
}
