/*
 * Reacts to billing client connection events by updating the service's availability flag and, on a
 * successful setup, refreshing premium state from cache on the service's coroutine scope. A lost
 * connection triggers an availability recheck only for listeners created with first set.
 */
package com.obroto.bestvpn.bestvpn.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.launch

class BillingSetupListener(private val service: BillingService, private val first: Boolean) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Every setup result overwrites the flag, so a non-OK code marks billing unavailable
        // before the branch below is skipped.
        service.isAvailable.value = (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            service.apply {
                coroutineScope.launch {
                    recheckPremiumBoughtFromCache()
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        service.isAvailable.value = false
        // The recheck passes false, and listeners whose first flag is false only clear
        // availability on disconnect.
        if (first)
            service.apply {
                coroutineScope.launch {
                    checkAvailable(false)
                }
            }
    }
}
