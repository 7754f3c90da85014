package com.obroto.bestvpn.bestvpn.services

import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter long values from the upstream flow for wireguard and wireguardWSTun VPN services
 */
class WireGuardLongFilterCollector(
    private val downstream: FlowCollector<Long>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The service type is read on every value, so a service switch mid-stream takes effect at
        // once; rejected values are dropped.
        if (adapter.currentServiceTypeVal == ServiceType.wireguard || adapter.currentServiceTypeVal == ServiceType.wireguardWSTun) {
            downstream.emit(value)
        }
    }
}
