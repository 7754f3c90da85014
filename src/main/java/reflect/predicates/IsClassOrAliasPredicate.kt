/*
 * Tests whether a type's constructor declares a ClassDescriptor2 or a TypeAliasDescriptor. Any
 * other descriptor, or null, gives false, and an argument that is not a TypeConstructorHolder
 * throws ClassCastException.
 */
package reflect.predicates

import app.descriptors.ClassDescriptor2
import app.descriptors.TypeAliasDescriptor
import types.TypeConstructorHolder
import types.TypeHolder

internal object IsClassOrAliasPredicate : (TypeHolder) -> Boolean {
  override fun invoke(p1: TypeHolder): Boolean {
    val descriptor = (p1 as TypeConstructorHolder).typeConstructor().declarationDescriptor()
    return descriptor is ClassDescriptor2 || descriptor is TypeAliasDescriptor
  }
}
