package com.google.auto.value;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * Compiles user sources in-process with javac, the test class path serving as class path and
 * processor path, so that the processors and extensions are found through their service files.
 */
public final class TestCompiler {
  private static final Pattern TYPE_NAME =
      Pattern.compile("(?:class|interface|enum|@interface)\\s+(\\w+)");
  private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+);");

  public final boolean success;
  public final String errors;
  public final String warnings;
  public final ClassLoader loader;

  private TestCompiler(boolean success, String errors, String warnings, ClassLoader loader) {
    this.success = success;
    this.errors = errors;
    this.warnings = warnings;
    this.loader = loader;
  }

  /** Compiles the sources; each is one compilation unit named after its first type. */
  public static TestCompiler compile(String... sources) throws Exception {
    File out = Files.createTempDirectory("compiled").toFile();
    List<JavaFileObject> files = new ArrayList<>();
    for (String source : sources) {
      Matcher type = TYPE_NAME.matcher(source);
      type.find();
      Matcher pkg = PACKAGE.matcher(source);
      String name = (pkg.find() ? pkg.group(1).replace('.', '/') + "/" : "") + type.group(1);
      files.add(
          new SimpleJavaFileObject(
              new File(name + ".java").toURI(), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
              return source;
            }
          });
    }
    String classPath = System.getProperty("java.class.path");
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
    boolean success =
        javac
            .getTask(
                null,
                null,
                diagnostics,
                Arrays.asList(
                    "-d", out.getPath(), "-classpath", classPath, "-processorpath", classPath),
                null,
                files)
            .call();
    StringBuilder errors = new StringBuilder();
    StringBuilder warnings = new StringBuilder();
    for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
      StringBuilder to = d.getKind() == Diagnostic.Kind.ERROR ? errors : warnings;
      to.append(d.getMessage(Locale.ROOT)).append('\n');
    }
    ClassLoader loader =
        new URLClassLoader(new URL[] {out.toURI().toURL()}, TestCompiler.class.getClassLoader());
    return new TestCompiler(success, errors.toString(), warnings.toString(), loader);
  }

  /** Calls the static method {@code name} of class {@code className} with the arguments. */
  public Object call(String className, String name, Object... args) throws Exception {
    return invoke(loader.loadClass(className), null, name, args);
  }

  /** Calls the instance method {@code name} of {@code target}, found in its class or above. */
  public static Object call(Object target, String name, Object... args) throws Exception {
    return invoke(target.getClass(), target, name, args);
  }

  /** Invokes a method, throwing what the method throws rather than a wrapper. */
  private static Object invoke(Class<?> type, Object target, String name, Object... args)
      throws Exception {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == args.length) {
          method.setAccessible(true);
          try {
            return method.invoke(target, args);
          } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
          }
        }
      }
    }
    throw new NoSuchMethodException(name);
  }
}
