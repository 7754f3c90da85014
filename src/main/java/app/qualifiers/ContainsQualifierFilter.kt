/*
 * Answers a descriptor predicate from source alone: true when QualifierNames.names has the key
 * that Utils.lookupKey gives for source.
 */
package app.qualifiers

import app.descriptors.CallableMemberDescriptor
import app.descriptors.TypeParameterMarker
import app.util.Utils

class ContainsQualifierFilter(val source: TypeParameterMarker) : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(it: CallableMemberDescriptor): Boolean {
        return QualifierNames.names.containsKey(Utils.lookupKey(source))
    }
}
