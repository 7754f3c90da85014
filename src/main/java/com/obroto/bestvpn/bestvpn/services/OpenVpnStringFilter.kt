package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenVpnStringFilter(
    private val upstream: Flow<String>,
    private val adapter: VPNServiceAdapter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector is made on each collect call, so every subscriber filters on its own.
        val openVpnFilter =
            OpenVpnStringFilterCollector(collector, adapter)
        upstream.collect(openVpnFilter)
    }

}
