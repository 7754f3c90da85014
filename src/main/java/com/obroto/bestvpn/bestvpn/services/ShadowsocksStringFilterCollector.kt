package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for shadowsocks VPN service
 */
class ShadowsocksStringFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the plain shadowsocks type passes; no WSTun variant is accepted here.
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.shadowsocks) {
            downstream.emit(value)
        }
    }

}
