package autovalue.shaded.com.google$.escapevelocity;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.exception.VelocityException;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.RuntimeInstance;
import org.slf4j.helpers.NOPLogger;

/** Stand-in for shaded EscapeVelocity's Template: hands the template text on to Apache Velocity. */
public final class $Template {
  /** Gives the text of a named template. */
  public interface ResourceOpener {
    Reader openResource(String resourceName);
  }

  private static final Pattern PARSE = Pattern.compile("(?m)^[ \\t]*#parse\\(\"([^\"]+)\"\\)[ \\t]*$");

  private final String name;
  private final String text;
  private RuntimeInstance velocity;

  private $Template(String name, String text) {
    this.name = name;
    this.text = text;
  }

  /** Reads a template; a {@code #parse("name")} line is replaced by the text of that resource. */
  public static $Template parseFrom(String resourceName, ResourceOpener opener) {
    // Here only the text is read and whole-line #parse directives inlined, so template syntax
    // errors first appear in evaluate(). EscapeVelocity parses at this call and reports a
    // ParseException.
    return new $Template(resourceName, read(resourceName, opener));
  }

  private static String read(String resourceName, ResourceOpener opener) {
    StringBuilder sb = new StringBuilder();
    char[] buf = new char[8192];
    try (Reader r = opener.openResource(resourceName)) {
      for (int n; (n = r.read(buf)) >= 0; ) {
        sb.append(buf, 0, n);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    Matcher parse = PARSE.matcher(sb);
    StringBuffer out = new StringBuffer();
    while (parse.find()) {
      parse.appendReplacement(out, Matcher.quoteReplacement(read(parse.group(1), opener)));
    }
    return parse.appendTail(out).toString();
  }

  public synchronized String evaluate(Map vars) {
    Thread t = Thread.currentThread();
    ClassLoader saved = t.getContextClassLoader();
    t.setContextClassLoader($Template.class.getClassLoader());
    try {
      if (velocity == null) {
        RuntimeInstance v = new RuntimeInstance();
        v.setProperty(RuntimeConstants.RUNTIME_LOG_INSTANCE, NOPLogger.NOP_LOGGER);
        // As in Velocity 1.7: #if ($x) is true for any x but null and false.
        v.setProperty(RuntimeConstants.CHECK_EMPTY_OBJECTS, false);
        v.init();
        velocity = v;
      }
      StringWriter w = new StringWriter();
      velocity.evaluate(new VelocityContext(vars), w, name, text);
      return w.toString();
    } catch (VelocityException e) {
      throw new RuntimeException("Template " + name + ": " + e.getMessage(), e);
    } finally {
      t.setContextClassLoader(saved);
    }
  }
}
