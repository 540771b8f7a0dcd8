/*
 * Loads the extensions named in every META-INF/services resource for the AutoValueExtension class
 * name that this class's loader can see, in resource order and then line order. Each line loses
 * everything from # onward and its surrounding whitespace, and blank results are skipped. A named
 * class that cannot be loaded or constructed yields a warning and is left out, while an
 * IOException while reading ends the load as an UncheckedIOException.
 */
package com.google.auto.value.processor;

import com.google.auto.value.extension.AutoValueExtension;
import j$.util.Optional;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 * Loads the extensions listed in the service files that the processor's class loader sees. A
 * listed class that fails to load gives a warning and is left out.
 */
final class SimpleServiceLoader {
  private SimpleServiceLoader() {}

  static List<AutoValueExtension> load(Messager messager) {
    List<AutoValueExtension> extensions = new ArrayList<>();
    try {
      Enumeration<URL> files =
          SimpleServiceLoader.class
              .getClassLoader()
              .getResources("META-INF/services/" + AutoValueExtension.class.getName());
      while (files.hasMoreElements()) {
        URLConnection connection = files.nextElement().openConnection();
        // Turning caches off keeps the connection from reusing a cached copy, such as an open jar
        // file, from an earlier read.
        connection.setUseCaches(false);
        List<Object> lines;
        // The try-with-resources closes the reader, and the stream under it, even when reading
        // fails.
        try (BufferedReader reader =
            new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
          lines = (List<Object>) BufferedReaderStreams.lines(reader).collect(Collectors.toList());
        }
        for (Object line : lines) {
          // A line such as a.b.Ext  # note becomes a.b.Ext, while a line holding only a comment
          // becomes empty and is skipped.
          String name = ((String) line).replaceAll("#.*", "").trim();
          if (name.isEmpty()) {
            continue;
          }
          Optional extension = (Optional) AutoValueFunction.SERVICE_LOADER_MAPPER.apply(name);
          if (ElementPredicate.IS_PRESENT_OPTIONAL_OTHER.test(extension)) {
            extensions.add((AutoValueExtension) extension.get());
          } else {
            messager.printMessage(
                Diagnostic.Kind.WARNING, "Could not load AutoValueExtension " + name + "; skipped");
          }
        }
      }
    } catch (IOException e) {
      // Any read failure ends the whole load, including extensions already gathered.
      throw new UncheckedIOException(e);
    }
    return extensions;
  }

  /** An instance of the named extension class, or empty when it can't be had. */
  static Optional safeLoadSingle(String name) {
    try {
      // Initialization runs the class's static initializers, asSubclass rejects a class that is
      // not an AutoValueExtension, and getConstructor needs a public constructor with no
      // parameters.
      return Optional.of(
          Class.forName(name, true, SimpleServiceLoader.class.getClassLoader())
              .asSubclass(AutoValueExtension.class)
              .getConstructor()
              .newInstance());
    } catch (Exception | LinkageError e) {
      // Any Exception or LinkageError, such as a missing dependency class, gives empty, which load
      // turns into a warning.
      return Optional.empty();
    }
  }
}
