/*
 * Passes each value on to the downstream collector only when the adapter reports openVPN or
 * openVPNWSTun; any other value is dropped, not held back.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.FlowCollector

class OpenVpnConnectBytesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val adapter: VPNServiceAdapter
) : FlowCollector<T> {

    /**
     * The service type is read again on every emit, so switching type during a collection changes
     * which later values get through.
     */
    override suspend fun emit(value: T) {
        if(adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.openVPN ||
           adapter.currentServiceTypeVal == VPNServiceAdapter.ServiceType.openVPNWSTun) {
            downstream.emit(value)
        }
    }

}
