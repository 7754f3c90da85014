/*
 * Empty marker interface over FunctionMember, adding no members.
 */
package app.descriptors;

public interface TypeParameterMarker extends FunctionMember {}
