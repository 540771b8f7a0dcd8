package autovalue.shaded.com.squareup.javapoet$;

import com.squareup.javapoet.AnnotationSpec;
import javax.lang.model.element.AnnotationMirror;

/** Stand-in for shaded JavaPoet's AnnotationSpec: hands on to the real JavaPoet one. */
public final class $AnnotationSpec {
  public final AnnotationSpec spec;

  public $AnnotationSpec(AnnotationSpec spec) {
    this.spec = spec;
  }

  public static $AnnotationSpec get(AnnotationMirror m) {
    return new $AnnotationSpec(AnnotationSpec.get(m));
  }
}
