/*
 * Parameter contract whose substitution yields a SubstitutedParameter and whose getValue returns a
 * ReceiverRef.
 */
package app.descriptors;

import impl.SubstitutedParameter;
import receivers.ReceiverRef;
import types.Substitutor;

public interface ValueParameterDescriptor extends ReceiverOwner {

    SubstitutedParameter substitute(Substitutor substitutor);
    ReceiverRef getValue();
}
