/*
 * Empty marker interface that makes every Declaration also SourceAware, adding no members.
 */
package app.descriptors;

public interface Declaration extends SourceAware {}
