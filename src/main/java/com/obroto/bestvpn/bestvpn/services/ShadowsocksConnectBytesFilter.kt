/*
 * Exposes an upstream ConnectBytes flow so that collectors see only the values emitted while the
 * adapter's current service type is shadowsocks.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShadowsocksConnectBytesFilter(
    private val upstream: Flow<VPNServiceInterface.ConnectBytes>,
    private val adapter: VPNServiceAdapter
) : Flow<VPNServiceInterface.ConnectBytes> {

    /**
     * Collection is cold and unbuffered: upstream runs only while this collect runs, and each
     * value goes through the shadowsocks check before reaching the collector.
     */
    override suspend fun collect(collector: FlowCollector<VPNServiceInterface.ConnectBytes>) {
        val shadowsocksFilter =
            ShadowsocksConnectBytesFilterCollector(collector, adapter)
        upstream.collect(shadowsocksFilter)
    }

}
