package com.google.auto.value.processor;

import java.util.ArrayList;
import java.util.List;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.type.TypeMirror;

/** A method as a template needs it to override it: access, name and throws clause. */
public final class SimpleMethod {
  private final String access;
  private final String name;
  private final String throwsString;

  SimpleMethod(ExecutableElement method) {
    this.access =
        method.getModifiers().contains(Modifier.PUBLIC)
            ? "public "
            : method.getModifiers().contains(Modifier.PROTECTED) ? "protected " : "";
    this.name = method.getSimpleName().toString();
    List<String> thrown = new ArrayList<>();
    for (TypeMirror type : method.getThrownTypes()) {
      thrown.add((String) ElementFunction.FUNCTION_ENCODE_TYPE.apply(type));
    }
    this.throwsString = thrown.isEmpty() ? "" : "throws " + String.join(", ", thrown) + " ";
  }

  public String getAccess() {
    return access;
  }

  public String getName() {
    return name;
  }

  /** The throws clause followed by a space, or nothing. */
  public String getThrows() {
    return throwsString;
  }
}
