package com.google.auto.value.processor;

import autovalue.shaded.com.google$.common.collect.$ImmutableSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeMirror;

/** Generates {@code AutoOneOf_Name}, the factories of an {@code @AutoOneOf} class. */
public class AutoOneOfProcessor extends AutoValueishProcessor {
  /** The kind constants that no property has matched yet, by key. */
  private Map<Object, Object> kinds;

  public AutoOneOfProcessor() {
    super("com.google.auto.value.AutoOneOf", "AutoOneOf_");
  }

  @Override
  void processType(TypeElement type) {
    TypeMirror kindType = (TypeMirror) new OneOfFunction(this, 1).apply(type);
    List<ExecutableElement> methods = new ArrayList<>();
    for (Object m : (List) new ElementFunction(6).apply(type)) {
      if (ElementPredicate.IS_AUTO_ONE_OF.test(m)) {
        methods.add((ExecutableElement) m);
      }
    }
    AutoOneOfTemplateVars vars = new AutoOneOfTemplateVars();
    List<Property> props = new ArrayList<>();
    Map<String, Element> byName = new LinkedHashMap<>();
    OperandPredicate returnsKind = new OperandPredicate(kindType, 5);
    for (Object o : propertySet(returnTypes(type, methods))) {
      Property p = (Property) o;
      if (returnsKind.test(p.getMethodElement())) {
        vars.kindGetter = p;
      } else {
        props.add(p);
        byName.put(p.getName(), p.getMethodElement());
      }
    }
    if (vars.kindGetter == null) {
      throw abortWithError(type, "@AutoOneOf class needs an abstract method returning " + kindType);
    }
    byName.forEach(new EntryConsumer(this, vars.kinds, 1));
    if (!kinds.isEmpty()) {
      throw abortWithError(type, "No property for kind constants " + kinds.values());
    }
    defineSharedVarsForType(type, vars);
    vars.props = $ImmutableSet.copyOf(props);
    vars.subclass = generatedClassName(type);
    writeSourceFile(qualified(vars.pkg, vars.subclass), vars.toText(), type);
  }

  /** The key that matches a constant and a property name: lower case, no underscores. */
  static Object stringOneOf(String name) {
    return name.replace("_", "").toLowerCase(Locale.ROOT);
  }

  /** The names of the kind constants that the enum encloses. */
  static Object enclosingOneOf(Element element) {
    List<String> names = new ArrayList<>();
    for (Element e : element.getEnclosedElements()) {
      if (ElementPredicate.IS_AUTO_ONE_OF_ELEMENT.test(e)) {
        names.add(e.getSimpleName().toString());
      }
    }
    return names;
  }

  /** Whether the method may be a property or the kind method: it has no parameters. */
  static boolean isAutoOneOfExecutable(ExecutableElement method) {
    return method.getParameters().isEmpty();
  }

  static boolean isAutoOneOfElement(Element element) {
    return element.getKind() == ElementKind.ENUM_CONSTANT;
  }

  /** Takes the unmatched kind constant that matches the property name, or null. */
  static Object forName(AutoOneOfProcessor processor, String name) {
    return processor.kinds.remove(AutoValueFunction.STRING_ONE_OF_MAPPER.apply(name));
  }

  /** The kind type of the {@code @AutoOneOf} element; its constants become the unmatched kinds. */
  static Object forElement(AutoOneOfProcessor processor, Element element) {
    TypeMirror kindType = null;
    for (AnnotationMirror m : element.getAnnotationMirrors()) {
      if (ElementFunction.FUNCTION_PROCESS_ANNOTATION_KIND.apply(m).equals("AutoOneOf")) {
        kindType =
            (TypeMirror)
                ElementFunction.FUNCTION_PROCESS_ANNOTATION_VALUE.apply(
                    processAnnotationMirror(m).get("value"));
      }
    }
    processor.kinds = new LinkedHashMap<>();
    Element kind = processor.typeUtils.asElement(kindType);
    for (Object c : (List) AutoValueFunction.ELEMENT_ONE_OF_MAPPER.apply(kind)) {
      processor.kinds.put(AutoValueFunction.STRING_ONE_OF_MAPPER.apply(c), c);
    }
    return kindType;
  }

  /** Puts the kind constant of property {@code name} into the map, or reports there is none. */
  static void putKind(AutoOneOfProcessor processor, Map map, String name, Element element) {
    Object kind = new OneOfFunction(processor, 0).apply(name);
    if (kind == null) {
      throw processor.abortWithError(element, "No kind constant for property " + name);
    }
    map.put(name, kind);
  }

  /** Whether the method returns the kind type. */
  static boolean returnsKind(TypeMirror type, ExecutableElement method) {
    return method.getReturnType().toString().equals(type.toString());
  }
}
