package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter string values from the upstream flow for shadowsocks VPN service
 */
class ShadowsocksStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    /**
     * Each collection wraps the caller's collector anew, so the service type is checked per value,
     * not once up front.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // upstream.collect is called once for each downstream collect call, wrapped in its own
        // collector.
        val shadowsocksFilter =
            ShadowsocksStringFilterCollector(collector, adapter)
        upstream.collect(shadowsocksFilter)
    }

}
