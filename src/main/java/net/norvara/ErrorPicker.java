/*
 * Answers every subchannel pick with a failure carrying one fixed status, so every call routed
 * through this picker fails with that status. GracefulSwitch's placeholder balancer installs it
 * when a name-resolution error arrives.
 */
package net.norvara;

import rpc.LoadBalancer;
import rpc.Status;

import util.ToStrings;

public final class ErrorPicker extends LoadBalancer.SubchannelPicker {

    public final Status error;

    public ErrorPicker(Status status) {
        this.error = status;
    }

    @Override
    public final LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
        return LoadBalancer.PickResult.withError(this.error);
    }

    @Override
    public final String toString() {
        ToStrings.Builder builder = new ToStrings.Builder(ErrorPicker.class.getSimpleName());
        builder.add(this.error, "error");
        return builder.toString();
    }
}
