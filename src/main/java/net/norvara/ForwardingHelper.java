/*
 * Passes balancer-helper operations through to whatever helper a subclass returns from
 * getDelegate, which is looked up again on every call rather than cached. A subclass can override
 * subchannel creation, but the logger, executor, synchronization context, name-resolution refresh
 * and toString are fixed to plain forwarding.
 */
package net.norvara;

import java.util.concurrent.ScheduledExecutorService;

import rpc.ChannelLogger;
import rpc.LoadBalancer;
import rpc.SynchronizationContext;

import util.ToStrings;

public abstract class ForwardingHelper extends LoadBalancer.Helper {
    /**
     * Called once for each forwarded operation, so it must return a non-null helper whenever any
     * of these methods may run.
     */
    public abstract LoadBalancer.Helper getDelegate();

    @Override
    public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs args) {
        return getDelegate().createSubchannel(args);
    }

    @Override
    public final ChannelLogger getChannelLogger() {
        return getDelegate().getChannelLogger();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return getDelegate().getScheduledExecutorService();
    }

    @Override
    public final SynchronizationContext getSynchronizationContext() {
        return getDelegate().getSynchronizationContext();
    }

    @Override
    public final void refreshNameResolution() {
        getDelegate().refreshNameResolution();
    }

    @Override
    public final String toString() {
        ToStrings.Builder builder = ToStrings.builder(this);
        builder.add(getDelegate(), "delegate");
        return builder.toString();
    }
}
