package com.obroto.bestvpn.bestvpn.services

import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for openVPN and openVPNWSTun VPN services
 */
class OpenVpnStringFilterCollector(
    private val downstream: FlowCollector<String>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The service type is read on every value, so a service switch mid-stream takes effect at
        // once; rejected values are dropped.
        if (adapter.currentServiceTypeVal == ServiceType.openVPN || adapter.currentServiceTypeVal == ServiceType.openVPNWSTun) {
            downstream.emit(value)
        }
    }
}
