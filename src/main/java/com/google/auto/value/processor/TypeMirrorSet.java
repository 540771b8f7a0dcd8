/*
 * Keeps types in insertion order, counting once any types that MoreTypes' equivalence finds equal.
 * It does this by storing equivalence wrappers in a linked hash set and unwrapping them when
 * iterated.
 */
package com.google.auto.value.processor;

import autovalue.shaded.com.google$.auto.common.$MoreTypes;
import autovalue.shaded.com.google$.common.base.$Equivalence;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.lang.model.type.TypeMirror;

/** A set of types, in insertion order, where equal types count once. */
final class TypeMirrorSet extends AbstractSet<TypeMirror> {
  private final Set<$Equivalence.Wrapper> wrappers = new LinkedHashSet<>();

  @Override
  public boolean add(TypeMirror type) {
    // Wrapping makes the set compare types by the equivalence rather than by TypeMirror identity,
    // so a second equal type returns false.
    return wrappers.add($MoreTypes.equivalence().wrap(type));
  }

  @Override
  public Iterator<TypeMirror> iterator() {
    // Unwraps into a fresh list, in the order the wrappers were first added.
    List<TypeMirror> types = new ArrayList<>();
    for ($Equivalence.Wrapper wrapper : wrappers) {
      types.add((TypeMirror) wrapper.get());
    }
    return types.iterator();
  }

  @Override
  public int size() {
    return wrappers.size();
  }
}
