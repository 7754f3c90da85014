/*
 * Holds a current child balancer and at most one pending replacement, both starting as a
 * placeholder that reports resolution errors as TRANSIENT_FAILURE and rejects resolved addresses.
 * Events reach the children through ForwardingLoadBalancer. SwitchUpdater watches child states and
 * calls swapToPending, which publishes the pending child's last state and picker, shuts down the
 * old current child and promotes the pending one.
 */
package net.norvara;

import rpc.LoadBalancer;
import rpc.ProcessDeathSource;
import rpc.Status;

public final class GracefulSwitch extends ForwardingLoadBalancer {
    /**
     * Returns NO_RESULT for every pick, never a subchannel or an error.
     */
    public static final LoadBalancer.SubchannelPicker BUFFER_PICKER = new LoadBalancer.SubchannelPicker() {
        @Override
        public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
            return LoadBalancer.PickResult.NO_RESULT;
        }

        @Override
        public final String toString() {
            return "BUFFER_PICKER";
        }
    };
    public LoadBalancer.Factory currentFactory;
    public LoadBalancer.Factory pendingFactory;
    public ProcessDeathSource pendingState;
    public LoadBalancer.SubchannelPicker pendingPicker;
    public boolean currentLbIsReady;

    // Placeholder used while no real balancer has been switched to.
    public final LoadBalancer defaultBalancer = new LoadBalancer() {
        @Override
        public final void handleNameResolutionError(Status status) {
            GracefulSwitch.this.helper.updateBalancingState(ProcessDeathSource.TRANSIENT_FAILURE, new ErrorPicker(status));
        }

        @Override
        public final void handleResolvedAddresses(LoadBalancer.ResolvedAddresses resolvedAddresses) {
            throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
        }

        @Override
        public final void shutdown() {
        }
    };
    public LoadBalancer currentLb = defaultBalancer;
    public LoadBalancer pendingLb = defaultBalancer;
    public final LoadBalancer.Helper helper;

    public GracefulSwitch(WrappingBalancer.HelperImpl helper) {
        this.helper = helper;
    }

    @Override
    public final void shutdown() {
        this.pendingLb.shutdown();
        this.currentLb.shutdown();
    }

    // Publishes the pending state, shuts down the current balancer and makes the pending one current.
    public final void swapToPending() {
        this.helper.updateBalancingState(this.pendingState, this.pendingPicker);
        this.currentLb.shutdown();
        this.currentLb = this.pendingLb;
        this.currentFactory = this.pendingFactory;
        this.pendingLb = defaultBalancer;
        this.pendingFactory = null;
    }
}
