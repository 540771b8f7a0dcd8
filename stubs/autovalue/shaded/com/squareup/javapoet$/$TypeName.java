package autovalue.shaded.com.squareup.javapoet$;

import com.squareup.javapoet.TypeName;
import javax.lang.model.type.TypeMirror;

/** Stand-in for shaded JavaPoet's TypeName: hands on to the real JavaPoet one. */
public final class $TypeName {
  public final TypeName name;

  public $TypeName(TypeName name) {
    this.name = name;
  }

  public static $TypeName get(TypeMirror t) {
    return new $TypeName(TypeName.get(t));
  }
}
