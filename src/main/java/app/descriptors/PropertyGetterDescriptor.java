/*
 * Empty marker over PropertyDescriptorBase; visitPropertySetter and PropertyDescriptor.getSetter
 * use this type.
 */
package app.descriptors;

public interface PropertyGetterDescriptor extends PropertyDescriptorBase {}
