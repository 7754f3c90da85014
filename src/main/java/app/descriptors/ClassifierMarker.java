/*
 * Empty marker interface grouping classifier types under Declaration, adding no members.
 */
package app.descriptors;

public interface ClassifierMarker extends Declaration { }
