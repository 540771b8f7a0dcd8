package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;
import java.util.ArrayList;
import java.util.List;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ErrorType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.WildcardType;
import javax.lang.model.util.SimpleTypeVisitor8;

/** The source form of types for generated code, fully qualified. */
final class TypeEncoder {
  private TypeEncoder() {}

  /** The type's source form, without type annotations. */
  static String encode(TypeMirror type) {
    return new AnnotatedEncodingTypeVisitor(null).visit(type);
  }

  /**
   * The source form of {@code type}, a type argument of {@code owner}, with its type annotations
   * but those in {@code excluded}.
   */
  static String encodeArgument(TypeMirror owner, $ImmutableList excluded, TypeMirror type) {
    return new AnnotatedEncodingTypeVisitor(excluded).visit(type);
  }

  /**
   * Encodes a type; with an exclusion list (which may be empty) it writes the type annotations that
   * the list doesn't hold, where the Java grammar puts them.
   */
  static final class AnnotatedEncodingTypeVisitor extends SimpleTypeVisitor8<String, Void> {
    private final $ImmutableList excluded;

    AnnotatedEncodingTypeVisitor($ImmutableList excluded) {
      this.excluded = excluded;
    }

    /** Whether the annotation is written. */
    static boolean isWritten(AnnotatedEncodingTypeVisitor visitor, AnnotationMirror mirror) {
      return visitor.excluded != null && !visitor.excluded.contains(mirror);
    }

    private String annotations(TypeMirror type) {
      StringBuilder out = new StringBuilder();
      for (AnnotationMirror mirror : type.getAnnotationMirrors()) {
        if (new OperandPredicate(this, 3).test(mirror)) {
          out.append(AnnotationOutput.sourceFormForAnnotation(mirror)).append(' ');
        }
      }
      return out.toString();
    }

    @Override
    protected String defaultAction(TypeMirror type, Void p) {
      return annotations(type) + type.toString().replaceAll(".*\\s", "");
    }

    @Override
    public String visitArray(ArrayType type, Void p) {
      return visit(type.getComponentType()) + "[]";
    }

    @Override
    public String visitDeclared(DeclaredType type, Void p) {
      TypeElement element = (TypeElement) type.asElement();
      String qualified = element.getQualifiedName().toString();
      String simple = element.getSimpleName().toString();
      String name =
          qualified.substring(0, qualified.length() - simple.length()) + annotations(type) + simple;
      if (type.getTypeArguments().isEmpty()) {
        return name;
      }
      List<String> arguments = new ArrayList<>();
      for (TypeMirror argument : type.getTypeArguments()) {
        arguments.add((String) new TypeFunction(type, excluded, 1).apply(argument));
      }
      return name + "<" + String.join(", ", arguments) + ">";
    }

    @Override
    public String visitError(ErrorType type, Void p) {
      return type.toString();
    }

    @Override
    public String visitWildcard(WildcardType type, Void p) {
      return type.getExtendsBound() != null
          ? "? extends " + visit(type.getExtendsBound())
          : type.getSuperBound() != null ? "? super " + visit(type.getSuperBound()) : "?";
    }
  }
}
