package com.google.auto.value;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a builder type whose implementation calls a constructor or a static method. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoBuilder {
  /** The static method to call; empty for a constructor. */
  String callMethod() default "";

  /** The class whose constructor or method is called; Void for the enclosing class. */
  Class<?> ofClass() default Void.class;
}
