package com.google.auto.value.extension.memoized;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a concrete method of an {@code @AutoValue} class whose result is computed once. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Memoized {}
