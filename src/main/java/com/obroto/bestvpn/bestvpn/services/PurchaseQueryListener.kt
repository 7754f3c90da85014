/*
 * Completes a suspended purchases query: the list is delivered on an OK response, and
 * BillingException is thrown into the caller on any other code or on a null list.
 */
package com.obroto.bestvpn.bestvpn.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PurchaseQueryListener(private val continuation: CancellableContinuation<List<Purchase>>) :
    PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchaseProductList: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseProductList != null) {
            // Each listener resumes its continuation once; a second callback on an uncancelled
            // continuation would throw.
            continuation.resume(purchaseProductList)
        } else {
            continuation.resumeWithException(BillingService.BillingException())
        }
    }
}
