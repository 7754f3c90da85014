/*
 * Serves as the helper for one child balancer of a GracefulSwitch, the one named by childBalancer,
 * and forwards everything except state updates to the switch's own helper. State updates are
 * handled by the child's role: a pending child's updates are stored until it becomes READY, a
 * current child's updates are forwarded, and updates from a child in neither role are dropped.
 */
package net.norvara;

import com.google.android.play.core.assetpacks.y0_2;

import rpc.LoadBalancer;
import rpc.ProcessDeathSource;

public final class SwitchUpdater extends ForwardingHelper {

    public final GracefulSwitch gracefulSwitch;

    public LoadBalancer childBalancer;

    public SwitchUpdater(GracefulSwitch gracefulSwitch) {
        this.gracefulSwitch = gracefulSwitch;
    }

    @Override
    public final LoadBalancer.Helper getDelegate() {
        return this.gracefulSwitch.helper;
    }

    // A pending balancer becoming ready, or the current one leaving READY while another is pending, triggers the swap.
    @Override
    public final void updateBalancingState(ProcessDeathSource state, LoadBalancer.SubchannelPicker picker) {
        GracefulSwitch gracefulSwitch = this.gracefulSwitch;
        LoadBalancer childBalancer = this.childBalancer;
        LoadBalancer pendingLb = gracefulSwitch.pendingLb;
        ProcessDeathSource ready = ProcessDeathSource.READY;
        if (childBalancer == pendingLb) {
            y0_2.u("there's pending lb while current lb has been out of READY", gracefulSwitch.currentLbIsReady);
            gracefulSwitch.pendingState = state;
            gracefulSwitch.pendingPicker = picker;
            if (state != ready) {
                return;
            }
        } else {
            if (childBalancer != gracefulSwitch.currentLb) {
                return;
            }
            boolean isReady = state == ready;
            gracefulSwitch.currentLbIsReady = isReady;
            if (isReady || pendingLb == gracefulSwitch.defaultBalancer) {
                gracefulSwitch.helper.updateBalancingState(state, picker);
                return;
            }
        }
        gracefulSwitch.swapToPending();
    }
}
