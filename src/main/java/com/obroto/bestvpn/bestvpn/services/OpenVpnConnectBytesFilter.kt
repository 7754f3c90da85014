/*
 * Exposes an upstream ConnectBytes flow so that collectors see only the values emitted while the
 * adapter's service type is openVPN or openVPNWSTun.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpenVpnConnectBytesFilter(
    private val upstream: Flow<VPNServiceInterface.ConnectBytes>,
    private val adapter: VPNServiceAdapter
) : Flow<VPNServiceInterface.ConnectBytes> {

    /**
     * Each collect wraps the caller's collector in a new filtering collector and collects upstream
     * through it.
     */
    override suspend fun collect(collector: FlowCollector<VPNServiceInterface.ConnectBytes>) {
        val openVpnFilter =
            OpenVpnConnectBytesFilterCollector(collector, adapter)
        upstream.collect(openVpnFilter)
    }

}
