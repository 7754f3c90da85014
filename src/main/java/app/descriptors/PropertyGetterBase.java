/*
 * Empty marker over PropertyDescriptorBase; DeclarationVisitor.visitPropertyGetter takes this
 * type.
 */
package app.descriptors;

public interface PropertyGetterBase extends PropertyDescriptorBase { }
