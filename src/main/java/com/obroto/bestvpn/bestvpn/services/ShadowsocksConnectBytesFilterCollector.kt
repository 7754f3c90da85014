/*
 * Passes values downstream only while the adapter reports shadowsocks, and silently discards the
 * rest.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

class ShadowsocksConnectBytesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check runs on every emit rather than once at the start.
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.shadowsocks) {
            downstream.emit(value)
        }
    }

}
