/*
 * Completes a suspended purchase history query: an OK response with a list resumes the
 * continuation with it, and any other outcome resumes it with BillingException.
 */
package com.obroto.bestvpn.bestvpn.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PurchaseHistoryListener(
    private val continuation: CancellableContinuation<List<PurchaseHistoryRecord>?>
) : PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseProductList: MutableList<PurchaseHistoryRecord>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseProductList != null) {
            continuation.resume(purchaseProductList)
        } else {
            continuation.resumeWithException(BillingService.BillingException())
        }
    }
}
