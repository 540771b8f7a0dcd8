package autovalue.shaded.com.squareup.javapoet$;

import com.squareup.javapoet.TypeVariableName;
import javax.lang.model.element.TypeParameterElement;

/** Stand-in for shaded JavaPoet's TypeVariableName: hands on to the real JavaPoet one. */
public final class $TypeVariableName {
  public final TypeVariableName name;

  public $TypeVariableName(TypeVariableName name) {
    this.name = name;
  }

  public static $TypeVariableName get(TypeParameterElement e) {
    return new $TypeVariableName(TypeVariableName.get(e));
  }
}
