/*
 * Adds to DeclarationDescriptor a getSource accessor returning a SourceElement.
 */
package app.descriptors;

public interface SourceAware extends DeclarationDescriptor {
    SourceElement getSource();
}
