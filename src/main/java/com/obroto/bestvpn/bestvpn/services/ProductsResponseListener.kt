/*
 * Bridges the billing client's product details callback to a suspended coroutine: an OK response
 * with a list resumes it with that list, and anything else resumes it with BillingException.
 */
package com.obroto.bestvpn.bestvpn.services

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ProductsResponseListener(private val continuation: CancellableContinuation<List<SkuDetails>>) :
    SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        productList: MutableList<SkuDetails>?
    ) {
        // An OK code with a null list counts as failure.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productList != null) {
            // The caller is resumed before the loop below runs; resuming an uncancelled
            // continuation a second time throws, so this listener must receive a single response.
            continuation.resume(productList)

            for (skuDetails in productList) {
                val product = skuDetails.sku


                when (product) {
                    "premium_upgrade" -> {
                    }
                    "gas" -> {
                    }
                }
            }

        } else {
            continuation.resumeWithException(BillingService.BillingException())
        }
    }

}
