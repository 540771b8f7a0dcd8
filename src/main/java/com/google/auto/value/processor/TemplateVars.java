package com.google.auto.value.processor;

import autovalue.shaded.com.google$.escapevelocity.$Template;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The variables of a template: the instance fields of a subclass, handed by name to the template
 * that the subclass names.
 */
abstract class TemplateVars {
  /** The name of the {@code .vm} resource, beside this class. */
  abstract String templateName();

  /** Evaluates the template with this object's fields as its variables. */
  String toText() {
    Map<String, Object> vars = new HashMap<>();
    for (Class<?> c = getClass(); c != TemplateVars.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          try {
            field.setAccessible(true);
            vars.put(field.getName(), field.get(this));
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    $Template template;
    try {
      template = $Template.parseFrom(templateName(), TemplateResourceOpener.TEMPLATE_OPENER);
    } catch (RuntimeException e) {
      template = $Template.parseFrom(templateName(), TemplateResourceOpener.FALLBACK_OPENER);
    }
    return template.evaluate(vars);
  }

  static Reader openTemplateResource(String resourceName) {
    InputStream in = TemplateVars.class.getResourceAsStream(resourceName);
    if (in == null) {
      throw new IllegalArgumentException("Could not find resource " + resourceName);
    }
    return new InputStreamReader(in, StandardCharsets.UTF_8);
  }

  /**
   * Opens the resource without the URL cache, which can hand a closed jar to a second compilation
   * in the same JVM.
   */
  static Reader openFallbackResource(String resourceName) {
    try {
      URL url = TemplateVars.class.getResource(resourceName);
      if (url == null) {
        throw new IOException("Could not find resource " + resourceName);
      }
      URLConnection connection = url.openConnection();
      connection.setUseCaches(false);
      return new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
