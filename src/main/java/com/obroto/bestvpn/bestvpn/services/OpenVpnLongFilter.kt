package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter long values from the upstream flow for openVPN and openVPNWSTun VPN services
 */
class OpenVpnLongFilter(
    private val upstream: Flow<Long>,
    private val adapter: VPNServiceAdapter
) : Flow<Long> {
    /**
     * Suspends until upstream completes; upstream exceptions reach the caller unchanged, since
     * nothing here catches them.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(OpenVpnLongFilterCollector(collector, adapter))
    }
}
