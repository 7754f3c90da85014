/*
 * Empty marker interface placing receiver owners under TypedValue, adding no members.
 */
package app.descriptors;

public interface ReceiverOwner extends TypedValue {}
