/*
 * Passes every subchannel operation, including toString, straight through to the delegate held by
 * a WrappingBalancer.WrappedSubchannel. Each method casts this to that type, so instances must be
 * WrappedSubchannel, and the delegate is read again on each call rather than captured.
 */
package net.norvara;

import java.util.List;

import rpc.EquivalentAddressGroup;
import rpc.LoadBalancer;

import util.ToStrings;

public abstract class ForwardingPicker extends LoadBalancer.Subchannel {
    @Override
    public final List<EquivalentAddressGroup> getAllAddresses() {
        return ((WrappingBalancer.WrappedSubchannel) this).delegate.getAllAddresses();
    }

    @Override
    public final Object getInternalSubchannel() {
        return ((WrappingBalancer.WrappedSubchannel) this).delegate.getInternalSubchannel();
    }

    @Override
    public final void requestConnection() {
        ((WrappingBalancer.WrappedSubchannel) this).delegate.requestConnection();
    }

    @Override
    public final void shutdown() {
        ((WrappingBalancer.WrappedSubchannel) this).delegate.shutdown();
    }

    @Override
    public final String toString() {
        ToStrings.Builder builder = ToStrings.builder(this);
        builder.add(((WrappingBalancer.WrappedSubchannel) this).delegate, "delegate");
        return builder.toString();
    }
}
