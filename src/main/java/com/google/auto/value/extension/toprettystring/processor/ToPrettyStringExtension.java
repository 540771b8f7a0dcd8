/*
 * Implements each abstract @ToPrettyString method of an @AutoValue class in a generated subclass,
 * producing the class name and every property as indented lines. consumeMethods claims those
 * methods so they are not treated as properties. generateClass validates them, sets up type
 * variables, the superclass, a forwarding constructor and copied annotations, and then hands the
 * class builder to ToPrettyStringImplementation. That class writes each override as one string
 * expression and adds private static helpers named prettyN for the rendered types. It picks the
 * rendering by PrettyPrintableKind: a type's own @ToPrettyString method, arrays, Optionals, Maps,
 * Collections, or plain toString.
 */
package com.google.auto.value.extension.toprettystring.processor;

import autovalue.shaded.com.squareup.javapoet$.$CodeBlock;
import autovalue.shaded.com.squareup.javapoet$.$TypeSpec;
import com.google.auto.value.extension.AutoValueExtension;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.TypeVariableName;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.type.WildcardType;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Types;

/** Implements {@code @ToPrettyString} methods: the value as indented lines. */
public final class ToPrettyStringExtension extends AutoValueExtension {
  @Override
  public boolean applicable(Context c) {
    return !consumeMethods(c).isEmpty();
  }

  @Override
  public Set<ExecutableElement> consumeMethods(Context c) {
    return (Set) c.abstractMethods().stream()
        .filter(PrettyStringPredicate.IS_PRETTY_STRING_METHOD).collect(Collectors.toSet());
  }

  @Override
  public String generateClass(Context c, String name, String parent, boolean isFinal) {
    // Every method is mapped before contains runs, so each invalid one gets its errors reported;
    // after that the class is given up by returning null instead of source.
    if (((List) consumeMethods(c).stream().map(new PrettyStringFunction(
            new ToPrettyStringValidator(c.processingEnvironment().getMessager()), 1))
        .collect(Collectors.toList())).contains(false)) {
      return null;
    }
    List vars = (List) c.autoValueClass().getTypeParameters().stream()
        .map(PrettyStringMapper.TYPE_PARAMETER_NAME_OF).collect(Collectors.toList());
    ClassName sup = ClassName.get(c.packageName(), parent);
    TypeSpec.Builder b = TypeSpec.classBuilder(name).addTypeVariables(vars)
        .addModifiers(isFinal ? Modifier.FINAL : Modifier.ABSTRACT)
        .superclass(vars.isEmpty() ? sup
            : ParameterizedTypeName.get(sup, (TypeName[]) vars.toArray(new TypeName[0])));
    MethodSpec.Builder init = MethodSpec.constructorBuilder();
    for (String p : c.propertyTypes().keySet()) {
      init.addParameter(TypeName.get(c.propertyTypes().get(p)), p);
    }
    // Passes each property by name to the parent constructor, in the same order as the parameters.
    b.addMethod(init.addStatement("super($L)", c.propertyTypes().keySet().stream()
        .map(PrettyStringMapper.EXTENSION_NAME_OF).collect(CodeBlock.joining(", "))).build());
    c.autoValueClass().getAnnotationMirrors().stream()
        .filter(PrettyStringPredicate.IS_EXTENSION_ANNOTATION)
        .map(PrettyStringMapper.EXTENSION_ANNOTATION_OF)
        .forEach(new PrettyStringConsumer(new $TypeSpec.Builder(b), 1));
    ToPrettyStringImplementation i = new ToPrettyStringImplementation(c, b);
    consumeMethods(c).forEach(new PrettyStringConsumer(i, 0));
    b.addMethod((MethodSpec) new PrettyStringSupplier(i, 1).get());
    return JavaFile.builder(c.packageName(), b.build()).build().toString();
  }

  /** Kinds of values that get a helper of their own. */
  enum PrettyPrintableKind {
    /**
     * Declaration order matters because kindOf tries the supertypes in this order, so a type that
     * is both a Map and a Collection is treated as a Map. PRETTY and ARRAY have no supertype and
     * are found by other tests.
     */
    PRETTY(null), ARRAY(null), OPTIONAL("java.util.Optional"), MAP("java.util.Map"),
    COLLECTION("java.util.Collection");

    final String supertype;

    PrettyPrintableKind(String supertype) {
      this.supertype = supertype;
    }
  }

  /** Writes the methods, with a helper {@code prettyN} per value rendered. */
  static final class ToPrettyStringImplementation {
    final Context context;
    final TypeSpec.Builder builder;
    /**
     * Object's type fills the slots of raw type arguments and serves as the helper type for values
     * that need no special rendering.
     */
    final TypeMirror object;
    final PrettyStringFunction prettyType = new PrettyStringFunction(new TypeMapper(this), 0);

    ToPrettyStringImplementation(Context context, TypeSpec.Builder builder) {
      this.context = context;
      this.builder = builder;
      object = supertype("java.lang.Object");
    }

    static void processMethod(ToPrettyStringImplementation i, ExecutableElement m) {
      i.builder.addMethod(MethodSpec.overriding(m)
          .addStatement("return $L", new PrettyStringSupplier(i, 0).get()).build());
    }

    static Object prettyMethodOf(ToPrettyStringImplementation i) {
      CodeBlock.Builder code =
          CodeBlock.builder().add("$S", i.context.autoValueClass().getSimpleName() + " {");
      // Each property appends + "\n  name = " + rendering + ",", using the property name as the
      // label and its accessor to read it; a class Point with only x = 1 reads "Point {\n  x =
      // 1,\n}".
      for (String p : i.context.properties().keySet()) {
        code.add("\n+ $S + $L + \",\"", "\n  " + p + " = ", i.render(i.context.propertyTypes()
            .get(p), i.context.properties().get(p).getSimpleName() + "()"));
      }
      return code.add("\n+ $S", "\n}").build();
    }

    static Object specialPrettyPrintMethodSpec(ToPrettyStringImplementation i) {
      // Every line break in s becomes a break plus two spaces, so a nested "[\n  a,\n]" turns into
      // "[\n    a,\n  ]" and sits one level deeper.
      return MethodSpec.methodBuilder("indent").addModifiers(Modifier.PRIVATE, Modifier.STATIC)
          .returns(String.class).addParameter(String.class, "s")
          .addStatement("return s.replace($S, $S)", "\n", "\n  ").build();
    }

    static Object mapCodeBlock($CodeBlock code) {
      return CodeBlock.of("indent($L)", code.block);
    }

    CodeBlock render(TypeMirror t, String value) {
      return (CodeBlock) PrettyStringMapper.PRETTY_CODE_OF.apply(new $CodeBlock(
          CodeBlock.of("$N($L)", new TypeSupplier(this, t, 0).get(), value)));
    }

    static Object prettyMethodSpec(ToPrettyStringImplementation i, TypeMirror t) {
      return new TypeSupplier(i, (TypeMirror) i.prettyType.apply(t), 1).get();
    }

    static Object methodSpec(ToPrettyStringImplementation i, TypeMirror t) {
      PrettyPrintableKind k = i.kindOf(t);
      // The body returns "null" for a null value, then falls through to toString or to the kind's
      // own body.
      CodeBlock body = CodeBlock.of("if (value == null) return \"null\";\n$L", k == null
          ? "return value.toString();\n" : new PrettyKindSupplier(i, t, k, 2).get());
      List vars = (List) i.context.autoValueClass().getTypeParameters().stream()
          .map(new ImplementationTypeFunction(i, t)).collect(Collectors.toList());
      vars.removeAll(Collections.singleton(null));
      // The name uses the builder's method count taken after the body is built, so helpers made
      // for inner types are added first with lower numbers, and no two names repeat.
      MethodSpec m = MethodSpec.methodBuilder("pretty" + i.builder.methodSpecs.size())
          .addModifiers(Modifier.PRIVATE, Modifier.STATIC).returns(String.class)
          .addTypeVariables(vars).addParameter(TypeName.get(t), "value").addCode(body).build();
      i.builder.addMethod(m);
      return m;
    }

    static Object mapTypeParameter(
        ToPrettyStringImplementation i, TypeMirror t, TypeParameterElement p) {
      // Matches the parameter name as a whole word in the type's text, with (?s) letting . cross
      // line breaks; for java.util.List<T> and parameters T and TT, only T is kept.
      return t.toString().matches("(?s).*\\b" + p.getSimpleName() + "\\b.*")
          ? TypeVariableName.get(p) : null;
    }

    static Object buildKindedValue(
        ToPrettyStringImplementation i, TypeMirror t, PrettyPrintableKind kind) {
      if (kind == PrettyPrintableKind.PRETTY) {
        return new DelegateSupplier(new DelegateSupplier(i, i.delegateOf(t), 0).get(), t, 1).get();
      }
      boolean map = kind == PrettyPrintableKind.MAP;
      TypeMirror sup = kind.supertype == null ? null : i.supertype(kind.supertype);
      // Arrays take their component type, while the other kinds take their value type from
      // PrettyKindSupplier; a Map also walks its first type argument, the key.
      TypeMirror value = sup == null ? ((ArrayType) t).getComponentType()
          : (TypeMirror) new PrettyKindSupplier(i, t, sup, 1).get();
      TypeMirror element =
          map ? (TypeMirror) ((List) new PrettyKindSupplier(i, t, sup, 0).get()).get(0) : value;
      if (kind == PrettyPrintableKind.OPTIONAL) {
        // An Optional renders as "Optional[" with its content on an indented line and a closing
        // "]", or as "Optional.empty".
        return CodeBlock.of("return value.isPresent() ? $S + $L + $S : $S;\n",
            "Optional[\n  ", i.render(value, "value.get()"), "\n]", "Optional.empty");
      }
      // Collections and arrays open with [, write one indented element per line followed by a
      // comma, and close with ], so elements a and b give "[\n  a,\n  b,\n]". Maps walk keySet and
      // write key: value lines inside { }.
      return CodeBlock.of(
          "String s = $S;\nfor ($T e : value$L) {\n  s += $S + $L$L + ',';\n}\nreturn s + $S;\n",
          map ? "{" : "[", TypeName.get((TypeMirror) i.prettyType.apply(element)),
          map ? ".keySet()" : "", "\n  ", i.render(element, "e"),
          map ? CodeBlock.of(" + \": \" + $L", i.render(value, "value.get(e)")) : "",
          map ? "\n}" : "\n]");
    }

    static Object buildArgument(ToPrettyStringImplementation i, TypeMirror t, TypeMirror sup) {
      List a = ((DeclaredType) t).getTypeArguments();
      int n = ((DeclaredType) sup).getTypeArguments().size();
      // A raw type has fewer arguments than its supertype, so Object fills every slot; a raw Map
      // yields [Object, Object].
      return a.size() < n ? Collections.nCopies(n, i.object) : a;
    }

    static Object buildValue(ToPrettyStringImplementation i, TypeMirror t, TypeMirror sup) {
      List a = (List) new PrettyKindSupplier(i, t, sup, 0).get();
      return a.get(a.size() - 1);
    }

    PrettyPrintableKind kindOf(TypeMirror t) {
      if (t.getKind() != TypeKind.DECLARED) {
        return t.getKind() == TypeKind.ARRAY ? PrettyPrintableKind.ARRAY : null;
      }
      // A type's own @ToPrettyString method wins over the collection kinds, so a Collection
      // subclass that has one is rendered by it.
      if (delegateOf(t) != null) {
        return PrettyPrintableKind.PRETTY;
      }
      Types types = context.processingEnvironment().getTypeUtils();
      for (PrettyPrintableKind k : PrettyPrintableKind.values()) {
        // The erasure makes the test raw, so List<String> is assignable to Collection regardless
        // of its arguments.
        if (k.supertype != null && types.isAssignable(t, types.erasure(supertype(k.supertype)))) {
          return k;
        }
      }
      return null;
    }

    TypeMirror supertype(String name) {
      return context.processingEnvironment().getElementUtils().getTypeElement(name).asType();
    }

    Object delegateOf(TypeMirror t) {
      // getAllMembers includes inherited methods, so a helper declared on a supertype is found
      // too; the first match is used, and null is returned when there is none.
      return ElementFilter.methodsIn(context.processingEnvironment().getElementUtils()
              .getAllMembers((TypeElement) PrettyStringMapper.TYPE_ELEMENT_OF.apply(t)))
          .stream().filter(PrettyStringPredicate.IS_PRETTY_STRING_HELPER).findFirst().orElse(null);
    }

    static Object delegateMethodOf(ToPrettyStringImplementation i, ExecutableElement m) {
      return new DelegateMethod(m);
    }

    /** A {@code @ToPrettyString} method of another type. */
    static final class DelegateMethod {
      final ExecutableElement method;

      DelegateMethod(ExecutableElement method) {
        this.method = method;
      }

      static Object delegateTypeOf(DelegateMethod d, TypeMirror t) {
        return CodeBlock.of("return value.$L();\n", d.method.getSimpleName());
      }
    }

    /** Maps a type to its helper's: a wildcard's bound, Object if plain. */
    static final class TypeMapper {
      final ToPrettyStringImplementation i;

      TypeMapper(ToPrettyStringImplementation i) {
        this.i = i;
      }

      /**
       * An unbounded wildcard has a null extends bound and becomes Object, as does any type
       * without a kind, while ? extends List<String> maps to List<String>.
       */
      static Object prettyStringType(TypeMapper m, TypeMirror t) {
        if (t.getKind() == TypeKind.WILDCARD) {
          t = ((WildcardType) t).getExtendsBound();
        }
        return t == null || m.i.kindOf(t) == null ? m.i.object : t;
      }
    }
  }
}
