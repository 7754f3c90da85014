package com.obroto.bestvpn.bestvpn.services

import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for shadowsocks VPN service
 */
class ShadowsocksStringFilterCollector(
    private val downstream: FlowCollector<String>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only plain shadowsocks passes, with no WSTun variant; values arriving under any other
        // type are dropped, not kept.
        if (adapter.currentServiceTypeVal == ServiceType.shadowsocks) {
            downstream.emit(value)
        }
    }
}
