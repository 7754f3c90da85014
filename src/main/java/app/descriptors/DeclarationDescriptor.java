/*
 * Root descriptor contract: annotatable, with a name, a containing declaration, an original and a
 * generic accept hook taking a DeclarationVisitor and data.
 */
package app.descriptors;

import annotations.Annotatable;
import names.Identifier;

public interface DeclarationDescriptor extends Annotatable {

    DeclarationDescriptor getContainingDeclaration();
    DeclarationDescriptor getOriginal();

    <R, D> R accept(DeclarationVisitor<R, D> kDeclarationVisitor, D data);

    Identifier getName();
}
