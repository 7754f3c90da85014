/*
 * Function contract with value and type parameters, a return type, receiver parameters, overridden
 * functions and a typed data lookup, substitutable into another FunctionDescriptor.
 */
package app.descriptors;

import java.util.Collection;
import java.util.List;

import types.TypeConstructorHolder;

public interface FunctionDescriptor extends Declaration, VisibilityOwner, Substitutable<FunctionDescriptor> {

    boolean isStableSignature();

    FunctionDescriptor getOriginal();

    List<ValueParameter> getValueParameters();

    TypeConstructorHolder getReturnType();

    List<TypeAliasDescriptor> getTypeParameters();

    ValueParameterDescriptor getReceiverParameter();

    ValueParameterDescriptor getOwnerReceiverParameter();

    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    <V> V getUserData(UserDataKey<V> userDataKey);

    /**
     * Marker key whose type argument V fixes getUserData's return type, so a lookup needs no cast.
     */
    interface UserDataKey<V> {}
}
