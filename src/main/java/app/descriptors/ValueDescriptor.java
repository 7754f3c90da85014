/*
 * Value contract: a ConcreteType, a TypeConstructorRef and a getOriginal narrowed to
 * ValueDescriptor.
 */
package app.descriptors;

import types.ConcreteType;
import types.TypeConstructorRef;

public interface ValueDescriptor extends Declaration {

    ConcreteType getType();

    TypeConstructorRef getTypeConstructorRef();

    ValueDescriptor getOriginal();
}
