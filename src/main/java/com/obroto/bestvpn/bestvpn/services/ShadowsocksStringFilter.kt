package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShadowsocksStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // upstream.collect is called once for each downstream collect call, wrapped in its own
        // collector.
        val shadowsocksFilter =
            ShadowsocksStringFilterCollector(collector, adapter)
        upstream.collect(shadowsocksFilter)
    }

}
