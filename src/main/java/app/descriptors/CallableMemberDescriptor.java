/*
 * Contract for callable members that record which members they override, can be copied into a new
 * owner with a given modality and visibility, and report one of the four Kind values.
 */
package app.descriptors;

import java.util.Collection;

public interface CallableMemberDescriptor extends FunctionDescriptor, MemberDescriptor {

    enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }

    CallableMemberDescriptor getOriginal();
    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);
    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();
    CallableMemberDescriptor copy(DeclarationDescriptor newOwner, Modality modality, VisibilityLevel visibility);
    Kind getKind();
}
