/*
 * Contract for class descriptors: it offers an unsubstituted, a SubstitutionMap-based and a static
 * member scope, plus constructors, sealed subclasses, the companion object and several boolean
 * flags, and redeclares inherited accessors with narrower types.
 */
package app.descriptors;

import java.util.Collection;
import java.util.List;

import scope.DeclarationScope;
import types.ConcreteType;
import types.SubstitutionMap;

public interface ClassDescriptor extends ClassifierMarker, FunctionOwner {

    @Override
    Visibility getVisibility();

    boolean isCompanion();

    DeclarationScope getUnsubstitutedMemberScope();

    /**
     * The only scope accessor here that takes an argument; the other scope getters return a scope
     * without any map.
     */
    DeclarationScope getMemberScope(SubstitutionMap kotlinTypeRefiner);

    DeclarationScope getStaticScope();

    Collection<ClassDescriptor> getSealedSubclasses();

    Collection<SubstitutableFunction> getConstructors();

    ValueParameterDescriptor getDefaultType();

    SubstitutableFunction getUnsubstitutedPrimaryConstructor();

    boolean isData();

    boolean isFun();

    boolean isValue();

    boolean isInline();

    ClassDescriptor getCompanionObjectDescriptor();

    /**
     * Narrows the inherited getOriginal to ClassDescriptor, so callers need no cast.
     */
    ClassDescriptor getOriginal();

    int getKind();

    DeclarationScope getThisAsReceiverParameter();

    @Override
    Modality getModality();

    @Override
    ConcreteType getType();

    @Override
    List<TypeAliasDescriptor> getTypeParameters();

    TypeWrapper<ConcreteType> getTypeConstructor();
}
