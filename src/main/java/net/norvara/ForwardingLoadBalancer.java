/*
 * Routes balancer events to the pending child when one exists, else to the current child, and
 * repeats that choice on every call so a swap takes effect at once. Each method casts this to
 * GracefulSwitch to read its pendingLb, currentLb and defaultBalancer fields, so the class works
 * only as GracefulSwitch's base.
 */
package net.norvara;

import rpc.LoadBalancer;
import rpc.Status;

import util.ToStrings;

// Forwards to the pending balancer if one is set, otherwise to the current one.
public abstract class ForwardingLoadBalancer extends LoadBalancer {
    @Override
    public final boolean canHandleEmptyAddressListFromNameResolution() {
        GracefulSwitch gracefulSwitch = (GracefulSwitch) this;
        // A pendingLb equal to defaultBalancer means nothing is pending; until a real balancer is
        // set, both fields hold defaultBalancer, so the placeholder itself answers.
        return (gracefulSwitch.pendingLb == gracefulSwitch.defaultBalancer ? gracefulSwitch.currentLb : gracefulSwitch.pendingLb).canHandleEmptyAddressListFromNameResolution();
    }

    @Override
    public final void handleNameResolutionError(Status status) {
        GracefulSwitch gracefulSwitch = (GracefulSwitch) this;
        (gracefulSwitch.pendingLb == gracefulSwitch.defaultBalancer ? gracefulSwitch.currentLb : gracefulSwitch.pendingLb).handleNameResolutionError(status);
    }

    @Override
    public final void handleResolvedAddresses(LoadBalancer.ResolvedAddresses resolvedAddresses) {
        GracefulSwitch gracefulSwitch = (GracefulSwitch) this;
        (gracefulSwitch.pendingLb == gracefulSwitch.defaultBalancer ? gracefulSwitch.currentLb : gracefulSwitch.pendingLb).handleResolvedAddresses(resolvedAddresses);
    }

    @Override
    public final String toString() {
        ToStrings.Builder builder = ToStrings.builder(this);
        GracefulSwitch gracefulSwitch = (GracefulSwitch) this;
        builder.add(gracefulSwitch.pendingLb == gracefulSwitch.defaultBalancer ? gracefulSwitch.currentLb : gracefulSwitch.pendingLb, "delegate");
        return builder.toString();
    }
}
