package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for wireguard and wireguardWSTun VPN services
 */
class WireguardStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    /**
     * Each collection wraps the caller's collector anew, so the service type is checked per value,
     * not once up front.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream keeps being collected while the type differs; its values are discarded rather
        // than paused.
        val wireguardFilter =
            WireguardStringFilterCollector(collector, adapter)
        upstream.collect(wireguardFilter)
    }

}
