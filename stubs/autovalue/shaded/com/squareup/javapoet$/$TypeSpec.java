package autovalue.shaded.com.squareup.javapoet$;

import com.squareup.javapoet.TypeSpec;

/** Stand-in for shaded JavaPoet's TypeSpec: only its Builder, handing on to the real JavaPoet one. */
public final class $TypeSpec {
  /** Wraps a real TypeSpec.Builder. */
  public static final class Builder {
    public final TypeSpec.Builder builder;

    public Builder(TypeSpec.Builder builder) {
      this.builder = builder;
    }

    public Builder addAnnotation($AnnotationSpec a) {
      builder.addAnnotation(a.spec);
      return this;
    }
  }
}
