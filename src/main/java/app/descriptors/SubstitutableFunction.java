/*
 * Constructor that substitutes to, and has an original of, its own SubstitutableFunction type.
 */
package app.descriptors;

import types.Substitutor;

public interface SubstitutableFunction extends ConstructorDescriptor {

    SubstitutableFunction getOriginal();

    SubstitutableFunction substitute(Substitutor substitutor);
}
