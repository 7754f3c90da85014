/*
 * Turns a stream of timestamps into premium flags: each value maps to true only while it is later
 * than the current time in milliseconds.
 */
package com.obroto.bestvpn.bestvpn.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumEnabledFlow(private val source: Flow<Number>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it.toLong() > System.currentTimeMillis())
        }
    }
}
