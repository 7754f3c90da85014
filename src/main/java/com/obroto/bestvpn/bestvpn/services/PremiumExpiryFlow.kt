package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow from VPNService.isPremiumEnabled: emits whether the premium expiry time lies in the future.
 */
class PremiumExpiryFlow(private val upstream: Flow<Long>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The clock is read once per upstream value, so a later expiry passing emits nothing new.
        upstream.collect { expiry ->
            collector.emit(expiry > System.currentTimeMillis())
        }
    }
}
