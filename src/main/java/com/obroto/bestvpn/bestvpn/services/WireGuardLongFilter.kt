package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter long values from the upstream flow for wireguard and wireguardWSTun VPN services
 */
class WireGuardLongFilter(
    private val upstream: Flow<Long>,
    private val adapter: VPNServiceAdapter
) : Flow<Long> {
    /**
     * Each collection wraps the caller's collector anew, so the service type is checked per value,
     * not once up front.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(WireGuardLongFilterCollector(collector, adapter))
    }
}
