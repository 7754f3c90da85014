package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for openVPN and openVPNWSTun VPN services
 */
class OpenVpnStringFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The service type is read again for each value, so a mid-stream switch takes effect at
        // once; values that fail the check are dropped, not buffered.
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.openVPN  ||
           adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.openVPNWSTun) {
            downstream.emit(value)
        }
    }

}
