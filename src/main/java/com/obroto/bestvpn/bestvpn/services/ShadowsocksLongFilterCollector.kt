package com.obroto.bestvpn.bestvpn.services

import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter.ServiceType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter long values from the upstream flow for shadowsocks VPN service
 */
class ShadowsocksLongFilterCollector(
    private val downstream: FlowCollector<Long>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Only plain shadowsocks passes, with no WSTun variant; values arriving under any other
        // type are dropped, not kept.
        if (adapter.currentServiceTypeVal == ServiceType.shadowsocks) {
            downstream.emit(value)
        }
    }
}
