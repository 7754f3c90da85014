/*
 * Member contract that links back to its PropertyDescriptor and reports an isVar flag.
 */
package app.descriptors;

public interface PropertyDescriptorBase extends FunctionMember {

    PropertyDescriptor getCorrespondingProperty();

    boolean isVar();
}
