/*
 * Exposes an upstream ConnectBytes flow so that collectors see only the values emitted while the
 * adapter reports wireguard or wireguardWSTun.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WireguardConnectBytesFilter(
    private val upstream: Flow<VPNServiceInterface.ConnectBytes>,
    private val adapter: VPNServiceAdapter
) : Flow<VPNServiceInterface.ConnectBytes> {

    /**
     * Each collect builds a new filtering collector, so the filter keeps no state between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<VPNServiceInterface.ConnectBytes>) {
        val wireguardFilter =
            WireguardConnectBytesFilterCollector(collector, adapter)
        upstream.collect(wireguardFilter)
    }

}
