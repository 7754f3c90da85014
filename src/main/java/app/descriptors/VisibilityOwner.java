/*
 * Adds to DeclarationDescriptor a getVisibility accessor.
 */
package app.descriptors;

public interface VisibilityOwner extends DeclarationDescriptor {
    Visibility getVisibility();
}
