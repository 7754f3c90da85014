/*
 * Contract combining value, member and visibility roles with type parameters, a suspend flag and
 * substitution.
 */
package app.descriptors;

import java.util.List;

public interface FunctionOwner extends ValueDescriptor, VisibilityOwner, MemberDescriptor, Substitutable<FunctionOwner> {

    List<TypeAliasDescriptor> getTypeParameters();

    boolean isSuspend();
}
