package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for wireguard and wireguardWSTun VPN services
 */
class WireguardStringFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Both the plain and WSTun wireguard types pass; under any other type, values are silently
        // lost.
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.wireguard  ||
            adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.wireguardWSTun) {
            downstream.emit(value)
        }
    }

}
