/*
 * Property contract: substitution yields a SubstitutedProperty; it exposes a getter, a setter,
 * backing and delegate fields, parameters in a raw list, a const flag and a narrowed getOriginal.
 */
package app.descriptors;

import java.util.ArrayList;

import impl.PropertyGetter;
import impl.SubstitutedProperty;
import types.Substitutor;

public interface PropertyDescriptor extends CallableMemberDescriptor, AccessorOwner {

    SubstitutedProperty substitute(Substitutor substitutor);

    PropertyGetter getGetter();

    PropertyGetterDescriptor getSetter();

    FieldDescriptor getBackingField();

    FieldDescriptor getDelegateField();

    PropertyDescriptor getOriginal();

    ArrayList getPropertyParameters();

    boolean isConst();
}
