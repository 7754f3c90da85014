/*
 * Constructor contract: substitution returns a ConstructorDescriptor, and it links back to its
 * class, a corresponding function and a primary flag.
 */
package app.descriptors;

import types.Substitutor;

public interface ConstructorDescriptor extends FunctionMember {

    ConstructorDescriptor substitute(Substitutor substitutor);

    ClassDescriptor getClassDescriptor();

    FunctionOwner getCorrespondingFunction();

    boolean isPrimary();
}
