// Stand-in for Google Play Billing (the app calls the obfuscated client of one billing build, which no
// served artifact holds): the listener of one query. In Java so that the list keeps a platform type.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
