package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for openVPN and openVPNWSTun VPN services
 */
class OpenVpnStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    /**
     * Each collection wraps the caller's collector anew, so the service type is checked per value,
     * not once up front.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector is made on each collect call, so every subscriber filters on its own.
        val openVpnFilter =
            OpenVpnStringFilterCollector(collector, adapter)
        upstream.collect(openVpnFilter)
    }

}
