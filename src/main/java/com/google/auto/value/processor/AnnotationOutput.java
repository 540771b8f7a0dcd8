/*
 * Renders annotation mirrors and their values as Java source text. sourceFormForAnnotation writes
 * each explicitly set element as name = value. SourceFormVisitor turns each kind of value into a
 * literal of the same type, recursing into nested annotations and arrays.
 */
package com.google.auto.value.processor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.AnnotationValue;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.SimpleAnnotationValueVisitor8;

/** Annotations and their values as Java source. */
final class AnnotationOutput {
  private AnnotationOutput() {}

  /** The annotation as source, such as {@code @p.Tag(value = "x", ids = {1, 2})}. */
  static String sourceFormForAnnotation(AnnotationMirror mirror) {
    List<String> values = new ArrayList<>();
    for (Map.Entry<? extends ExecutableElement, ? extends AnnotationValue> entry :
        mirror.getElementValues().entrySet()) {
      // Only explicitly set elements appear, always in the name = form, so @Tag("example") comes
      // out with value = "example"; when nothing is set there are no parentheses.
      values.add(entry.getKey().getSimpleName() + " = " + sourceFormForValue(entry.getValue()));
    }
    String type = (String) ElementFunction.FUNCTION_ENCODE_TYPE.apply(mirror.getAnnotationType());
    return "@" + type + (values.isEmpty() ? "" : "(" + String.join(", ", values) + ")");
  }

  /** An annotation value as a source expression. */
  static String sourceFormForValue(AnnotationValue value) {
    return new SourceFormVisitor().visit(value);
  }

  private static final class SourceFormVisitor extends SimpleAnnotationValueVisitor8<String, Void> {
    @Override
    protected String defaultAction(Object value, Void p) {
      return String.valueOf(value);
    }

    @Override
    public String visitByte(byte b, Void p) {
      // The casts and suffixes keep each literal's type; without (byte), (short), L or F the text
      // would read as int or double, and 5000000000 would not compile without L.
      return "(byte) " + b;
    }

    @Override
    public String visitShort(short s, Void p) {
      return "(short) " + s;
    }

    @Override
    public String visitLong(long l, Void p) {
      return l + "L";
    }

    @Override
    public String visitFloat(float f, Void p) {
      return f + "F";
    }

    @Override
    public String visitChar(char c, Void p) {
      // A single quote must be escaped inside a char literal, while the double quote that quote
      // escapes is restored to a bare double quote, since one is legal in a char literal as is.
      return c == '\'' ? "'\\''" : "'" + quote(String.valueOf(c)).replace("\\\"", "\"") + "'";
    }

    @Override
    public String visitString(String s, Void p) {
      return "\"" + quote(s) + "\"";
    }

    @Override
    public String visitType(TypeMirror type, Void p) {
      return ElementFunction.FUNCTION_ENCODE_TYPE.apply(type) + ".class";
    }

    @Override
    public String visitEnumConstant(VariableElement constant, Void p) {
      Object type = ElementFunction.FUNCTION_ENCODE_TYPE.apply(constant.asType());
      return type + "." + constant.getSimpleName();
    }

    @Override
    public String visitAnnotation(AnnotationMirror mirror, Void p) {
      return sourceFormForAnnotation(mirror);
    }

    @Override
    public String visitArray(List<? extends AnnotationValue> values, Void p) {
      List<String> elements = new ArrayList<>();
      for (AnnotationValue value : values) {
        elements.add(visit(value));
      }
      // An empty array gives {}.
      return "{" + String.join(", ", elements) + "}";
    }

    private static String quote(String s) {
      StringBuilder out = new StringBuilder();
      for (char c : s.toCharArray()) {
        if (c == '"' || c == '\\') {
          out.append('\\').append(c);
        } else if (c < ' ' || c > '~') {
          out.append(String.format("\\u%04x", (int) c));
        } else {
          out.append(c);
        }
      }
      return out.toString();
    }
  }
}
