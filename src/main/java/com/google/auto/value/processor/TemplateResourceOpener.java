package com.google.auto.value.processor;

import autovalue.shaded.com.google$.escapevelocity.$Template;

import java.io.Reader;

/** The resource openers used for templates in {@link TemplateVars}. */
public final class TemplateResourceOpener implements $Template.ResourceOpener {
  /**
   * Kind 0 opens a template resource, and any other kind, including 1, opens the fallback
   * resource.
   */
  public static final TemplateResourceOpener TEMPLATE_OPENER = new TemplateResourceOpener(0);
  public static final TemplateResourceOpener FALLBACK_OPENER = new TemplateResourceOpener(1);

  // Selects which of the two openers below this instance uses.
  public final int kind;

  public TemplateResourceOpener(int kind) {
    this.kind = kind;
  }

  @Override
  public final Reader openResource(String resourceName) {
    // The opener is fixed at construction, so one that fails never falls back to the other.
    switch (kind) {
      case 0: {
        return (
          TemplateVars.openTemplateResource(resourceName));
      }
      default: {
        return (
          TemplateVars.openFallbackResource(resourceName));
      }
    }
  }
}
