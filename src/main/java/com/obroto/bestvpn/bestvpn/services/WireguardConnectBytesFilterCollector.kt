/*
 * Passes each value downstream only for wireguard or wireguardWSTun; other values are dropped.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

class WireguardConnectBytesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    /**
     * The service type is checked per value, so values emitted before a switch to wireguard are
     * never replayed.
     */
    override suspend fun emit(value: T) {
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.wireguard ||
            adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.wireguardWSTun) {
            downstream.emit(value)
        }

    }

}
