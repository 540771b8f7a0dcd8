package com.google.auto.value.processor;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.io.BufferedReader;

/** Utility class to convert the lines of a {@link BufferedReader} into streams. */
public final class BufferedReaderStreams {
  /** Returns the lines of {@code reader} as a desugared stream. */
  public static Stream lines(BufferedReader reader) {
      // The lines are read lazily, so the reader must stay open until the stream has been
      // consumed.
      return (
        Stream$VivifiedWrapper.convert(reader.lines()));
  }
}
