package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WireguardStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream keeps being collected while the type differs; its values are discarded rather
        // than paused.
        val wireguardFilter =
            WireguardStringFilterCollector(collector, adapter)
        upstream.collect(wireguardFilter)
    }

}
