package com.google.auto.value.extension.toprettystring;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an abstract method returning an indented, multi-line rendering of the value. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ToPrettyString {}
