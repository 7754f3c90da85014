/*
 * Accepts only type aliases whose containing declaration is a ClassDescriptor2. Other aliases and
 * non-alias descriptors, including null, yield false, and the argument must be a
 * TypeConstructorHolder.
 */
package reflect.predicates

import app.descriptors.ClassDescriptor2
import app.descriptors.TypeAliasDescriptor
import types.TypeConstructorHolder
import types.TypeHolder

internal object IsTypeAliasPredicate : (TypeHolder) -> Boolean {
  override fun invoke(p1: TypeHolder): Boolean {
    val descriptor = (p1 as TypeConstructorHolder).typeConstructor().declarationDescriptor()
    val desc = descriptor as? TypeAliasDescriptor
    return if (desc != null) desc.containingDeclaration is ClassDescriptor2 else false
  }
}
