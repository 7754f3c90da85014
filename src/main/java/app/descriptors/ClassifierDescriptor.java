/*
 * Contract for classifiers that expose a member scope, a containing class-like declaration and a
 * qualified name.
 */
package app.descriptors;

import names.QualifiedName;
import scope.DeclarationScope;

public interface ClassifierDescriptor extends ClassifierMarker {

    DeclarationScope getMemberScope();
    ClassLikeDescriptor getContainingDeclaration();
    QualifiedName getFqName();
}
