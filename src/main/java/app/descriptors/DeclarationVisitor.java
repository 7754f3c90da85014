/*
 * Visitor with one visit method per descriptor interface; R is the type each visit returns and D
 * the type of the extra argument, matching the type parameters of DeclarationDescriptor.accept.
 */
package app.descriptors;

public interface DeclarationVisitor<R, D> {

    R visitClass(ClassDescriptor classDescriptor, D data);

    R visitVariable(FunctionMember variableDescriptor, D data);

    R visitPackageView(PackageViewDescriptor packageViewDescriptor, D data);

    R visitPropertyGetter(PropertyGetterBase propertyGetterDescriptor, D data);

    R visitPropertySetter(PropertyGetterDescriptor propertySetterDescriptor, D data);

    R visitValueParameter(ValueParameterDescriptor valueParameterDescriptor, D data);

    R visitTypeAlias(AliasDescriptor typeAliasDescriptor, D data);

    R visitTypeParameter(TypeAliasDescriptor typeParameterDescriptor, D data);

    R visitConstructor(ConstructorDescriptor constructorDescriptor, D data);

    R visitProperty(PropertyDescriptor propertyDescriptor, D data);

    R visitReceiver(ValueParameter receiverParameterDescriptor, D data);

    R visitClassLike(ClassLikeDescriptor descriptor, D data);

    /**
     * Classifiers and class-like descriptors each get their own method, separate from visitClass.
     */
    R visitClassifier(ClassifierDescriptor descriptor, D data);
}
