/*
 * Routes a purchases-updated result to the billing service: each purchase of an OK result is
 * handled in list order, an already-owned result triggers a cached premium recheck, and cancelled
 * or other codes are ignored.
 */
package com.obroto.bestvpn.bestvpn.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CoroutineScope.handlePurchasesUpdated(
    billingResult: BillingResult,
    purchaseList: List<Purchase>?,
    service: BillingService
) {

    // Any throwable, including a cancellation raised by ensureActive, stops the loop, is logged to
    // Crashlytics and is not rethrown, so later purchases in the list stay unhandled.
    try {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list on an OK result handles nothing.
                purchaseList?.forEach {
                    coroutineContext.ensureActive()
                    service.handlePurchase(it)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                service.recheckPremiumBoughtFromCache()
            }

            else -> {

            }
        }
    } catch (e:Throwable) {
        FirebaseCrashlytics.getInstance().log("event_code_25028")
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
