/*
 * Connects to the billing client, queries three subscription products, launches a purchase flow
 * for one of them, and turns purchases into a premium expiry time kept in settings. init calls
 * checkAvailable, which builds the client and starts its connection. Every other billing call
 * reads the lateinit billingClient, so it must run after that. New purchases arrive in
 * onPurchasesUpdated, which acknowledges them through handlePurchase and then calls
 * recheckPremiumBoughtFromCache. That method asks the webservice for an expiry per cached purchase
 * and falls back to recheckPremiumBought on purchase history, which grants or revokes premium.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.android.billingclient.api.z_2
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Purchase
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.Callable
import java.util.Arrays
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Passes itself to the client as the PurchasesUpdatedListener, so purchase results come back to
 * this instance. All retries and purchase handling run in the given lifecycle scope.
 */
@ActivityScope
class BillingService(
    private val context: Context,
    private val settingRepository: SettingRepository,
    private val webservice: Webservice,
    private val adsService: AdsServiceInterface,
    private val limitDialogService: LimitDialogService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    internal val coroutineScope: androidx.lifecycle.LifecycleCoroutineScope
) : PurchasesUpdatedListener, BillingServiceInterface {

    /**
     * Assigned in checkAvailable and replaced by a fresh client on every reconnect; reading it
     * before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Becomes true only in onBillingSetupFinished with response code 0; nothing in this class sets
     * it back to false, even after a disconnect.
     */
    internal val isAvailable: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // The first connection starts when the lifecycle reaches CREATED; a failure is logged to
        // Crashlytics with an event code instead of crashing the activity.
        coroutineScope.launchWhenCreated {
            runCatching { checkAvailable(true) }
                .onFailure {
                    FirebaseCrashlytics.getInstance().log("event_code_25025")
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
        }
    }

    /**
     * Both flags start false and nothing in this class changes them, so the two flows below always
     * emit false.
     */
    internal val isRestoreEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val isTrialEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override fun isRestoreEnabled(): Flow<Boolean> = isRestoreEnabled
    override fun isTrialEnabled(): Flow<Boolean> = isTrialEnabled

    /**
     * Has no message or cause, so logError prints only its stack trace for it.
     */
    class BillingException() : Throwable()

    /**
     * Calls the webservice over the network and returns its expiries value, which callers compare
     * with System.currentTimeMillis(); network failures propagate to the callers' IOException
     * handlers.
     */
    private suspend fun check(purchase: Purchase): Long {
        val checkPurchaseResponse = webservice.checkPurchase(purchase)
        return checkPurchaseResponse.expiries
    }

    /**
     * Asks the client for the details of the three subscription ids and returns the list handed to
     * the callback, which may be null; the response code is ignored.
     */
    suspend fun getProductsInfo(): List<SkuDetails>? {

        val list = kotlin.collections.ArrayList<String>()

        list.add("podpiska_week")
        list.add("podpiska_mounth")
        list.add("podpiska_year")

        // The id list and the type string "subs" are set on the builder, then q.a() produces the
        // params passed to the query.
        val q = SkuDetailsParams.Builder(0)
        q.b = ArrayList<String>(list)
        q.a = "subs"

        // Suspends until the client's callback runs; the billing result argument is dropped, so a
        // failed query and a query with no products look the same to callers.
        val v = suspendCancellableCoroutine<List<SkuDetails>?> { continuation ->
            val client = billingClient
            client.e(
                q.a()
            ) { _, details ->
                continuation.resume(details)
            }
        }
        return v
    }

    /**
     * Acknowledges a finished, unacknowledged purchase and then refreshes premium from cached
     * purchases. Example: product "podpiska_year" passes the filter, while "other_sku" returns at
     * once. A purchase with an empty product list also passes, because the filter only applies
     * when size > 0.
     */
    suspend fun handlePurchase(purchase: com.android.billingclient.api.Purchase) {
        if (purchase.a().size > 0 && purchase.a()[0] != "podpiska_0.99" && purchase.a()[0] != "podpiska_week" && purchase.a()[0] != "podpiska_mounth" && purchase.a()[0] != "podpiska_year") {
            return
        }

        // A missing key defaults to 1, so a purchase without a state is treated as not pending.
        val purchaseState = purchase.c.optInt("purchaseState", 1)
        // A raw state of 4 marks a pending purchase, which is not acknowledged
        if (purchaseState != 4) {
            // Defaults to true, so a purchase JSON without "acknowledged" is treated as already
            // acknowledged and left alone.
            val acknowledged = purchase.c.optBoolean("acknowledged", true)
            if (!acknowledged) {
                val params = AcknowledgePurchaseParams()
                // Reads "token" and falls back to "purchaseToken". JSONObject.optString returns ""
                // rather than null for a missing key, so an absent token reaches the isEmpty
                // branch below.
                val token = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                require(token != null) {
                    "Purchase token must be set"
                }

                params.a = token
                val client = billingClient
                (client as c_2).let { c ->
                    val result = when {
                        !c.b() -> s_2.m
                        TextUtils.isEmpty(params.a) -> {
                            y7.a_2.f("BillingClient", "Please provide a valid purchase token.")
                            s_2.j
                        }

                        !c.k -> s_2.b
                        c.i(
                            y_2(c, params, ::ignoreBillingResult),
                            30000L,
                            x_2(::ignoreBillingResult, 0),
                            c.g()
                        ) == null -> c.h()

                        else -> null
                    }
                    // Error results go to the same no-op handler as asynchronous ones, so a failed
                    // acknowledgement is dropped silently.
                    result?.let { ignoreBillingResult(it) }
                }
            }
        }
        // Runs whether or not an acknowledgement was attempted, so pending and already
        // acknowledged purchases also trigger a premium refresh.
        recheckPremiumBoughtFromCache()
    }

    /**
     * Returns true only when launchFlow reports code 0, which means the purchase screen was
     * started. If the product query returns null or empty, or no product's c() equals name,
     * nothing is launched and false is returned.
     */
    override suspend fun showBillingDialog(activity: Activity, name : String, pageType: Int): Boolean {

        val products = getProductsInfo()
        var isCreated = false
        if (!products.isNullOrEmpty()) {
            for (prod in products) {
                if (prod.c() == name) {
                    // Only the first matching product goes into the list, because of the break
                    // after the launch.
                    val list = ArrayList<SkuDetails>()
                    list.add(prod)

                    val date = list
                    // These checks validate the item list before any flow parameters are built; an
                    // exception escapes to the caller of showBillingDialog.
                    if (date.isEmpty()) {
                        throw IllegalArgumentException("SkuDetails must be provided.")
                    }
                    for (skuDetails in date) {
                        if (skuDetails == null) {
                            throw IllegalArgumentException("SKU cannot be null.")
                        }
                    }
                    if (date.size > 1) {
                        val extraParams = date[0]
                        val skuType = extraParams.d()
                        for (skuDetails2 in date) {
                            if (skuType != "play_pass_subs" && skuDetails2.d() != "play_pass_subs" && skuType != skuDetails2.d()) {
                                throw IllegalArgumentException("SKUs should have the same type.")
                            }
                        }
                        val packageName = extraParams.b.optString("packageName")
                        for (skuDetails3 in date) {
                            if( skuType != "play_pass_subs"  && skuDetails3.d() != "play_pass_subs" && packageName != skuDetails3.b.optString("packageName")
                            ){
                                throw IllegalArgumentException("All SKUs must have the same package name.")
                            }
                        }
                    }

                    val flowParams = BillingFlowParams()
                    // The flag is true whenever the product JSON carries a packageName, and
                    // launchFlow counts it as an extra parameter. Such a product therefore needs
                    // client.j to be set, or the flow fails early.
                    flowParams.a = !list[0].b.optString("packageName").isEmpty()
                    flowParams.b = null
                    flowParams.d = null
                    flowParams.c = null
                    flowParams.e = 0
                    flowParams.f = list
                    flowParams.g = false
                    val client = billingClient

                    (client as c_2).let {
                        // The client's handler is where launchFlow posts failure results for
                        // delivery to the purchases listener.
                        val handler = it.c
                        val buyDialog = launchFlow(
                            it,
                            flowParams,
                            list,
                            activity,
                            handler
                        )
                        isCreated = buyDialog.a == 0
                    }

                    break
                }
            }
        }
        return isCreated
    }

    /**
     * Checks client support, builds the purchase request, runs it on the client with a 5000 ms
     * limit, and starts ProxyBillingActivity with the returned PendingIntent. Each early exit
     * returns through deliver, so callers and the purchases listener see the same code.
     */
    private fun launchFlow(
        client: c_2,
        flowParams: BillingFlowParams,
        list: List<SkuDetails>,
        activity :Activity,
        handler: Handler,
    ): BillingResult {
        // Every result except a started purchase is also posted to the purchases listener
        fun deliver(result: BillingResult): BillingResult {
            // Thread.interrupted() also clears the interrupt flag; the result is posted only when
            // the current thread was not interrupted, but it is returned either way.
            if (!Thread.interrupted()) {
                handler.post(b0_2(0, client, result))
            }
            return result
        }

        if (!client.b()) {
            return deliver(s_2.m)
        }
        val skuDetails = list[0]
        val skuType = skuDetails.d()

        // Subscription products require client.h; all ids queried in this class are of type
        // "subs".
        if (skuType == "subs" && !client.h) {
            y7.a_2.f("BillingClient", "Current client doesn't support subscriptions.")
            return deliver(s_2.o)
        }
        // With the values set in showBillingDialog only flowParams.a can make this true. Example:
        // a product whose JSON has a packageName gives hasExtraParams = true.
        val hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a
        if (hasExtraParams && !client.j) {
            y7.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
            return deliver(s_2.g)
        }
        if (list.size > 1 && !client.o) {
            y7.a_2.f(
                "BillingClient",
                "Current client doesn't support multi-item purchases."
            )
            return deliver(s_2.p)
        }
        // Uses each SkuDetails' toString(), and the text appears only in the log lines below.
        val sb = list.joinToString(", ")
        y7.a_2.e(
            "BillingClient",
            "Constructing buy intent for ${sb}, item type: ${skuType}"
        )

        // When client.j is set, a full request bundle is built for g0_2. Otherwise z_2 receives
        // only the first product and its type.
        val callable: Callable<*> = if (client.j) {
            var hasPackageName = false
            val bundle2 = Bundle().let {
                it.putString("playBillingLibraryVersion", client.b)
                if (flowParams.e != 0) {
                    it.putInt("prorationMode", flowParams.e)
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    it.putString("accountId", flowParams.b)
                }
                if (!TextUtils.isEmpty(flowParams.d)) {
                    it.putString("obfuscatedProfileId", flowParams.d)
                }
                if (flowParams.g) {
                    it.putBoolean("vr", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    it.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    it.putString("oldSkuPurchaseToken", flowParams.c)
                }
                if (!TextUtils.isEmpty(null)) {
                    it.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(null)) {
                    it.putString("paymentsPurchaseParams", null)
                }
                // Pending purchases are requested only when both client flags are set.
                if (client.k && client.p) {
                    it.putBoolean("enablePendingPurchases", true)
                }
                val arrayList = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val serializedDocIds = ArrayList<String>()
                var hasOfferIdToken = false
                var hasOfferId = false
                var hasOfferType = false
                var hasSerializedDocId = false
                // The four offer lists get one entry per product, empty values included, so index
                // i always refers to product i. The has* flags record whether any entry is
                // non-empty. skuDetailsTokens, by contrast, keeps only non-empty tokens.
                for (details in list) {
                    val token = details.b.optString("skuDetailsToken")
                    if (token.isNotEmpty()) {
                        arrayList.add(token)
                    }
                    var offerIdToken = ""
                    try {
                        // offer_id_token is read from the raw JSON string details.a; if it fails
                        // to parse, the value stays "".
                        offerIdToken = JSONObject(details.a).optString("offer_id_token")
                    } catch (unused: JSONException) {
                    }
                    val offerId = details.b.optString("offer_id")
                    val offerType = details.b.optInt("offer_type")
                    val serializedDocId = details.b.optString("serializedDocid")
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferType = hasOfferType or (offerType != 0)
                    hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                    serializedDocIds.add(serializedDocId)
                }
                if (arrayList.isNotEmpty()) {
                    it.putStringArrayList(
                        "skuDetailsTokens",
                        arrayList
                    )
                }
                if (hasOfferIdToken) {
                    // This return leaves launchFlow itself, since let is inline, so no request is
                    // sent when offer id tokens exist but client.m is unset.
                    if (!client.m) {
                        return deliver(s_2.h)
                    }
                    it.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferId) {
                    it.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferType) {
                    it.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasSerializedDocId) {
                    it.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                // Only the first product's packageName is sent, and its presence sets
                // hasPackageName for the request code below.
                val packageName = skuDetails.b.optString("packageName")
                if (!TextUtils.isEmpty(packageName)) {
                    it.putString("skuPackageName", packageName)
                    hasPackageName = true
                }
                if (!TextUtils.isEmpty(null)) {
                    it.putString("accountName", null)
                }
                // The first product is the main item. Each later product's c() and d() values go
                // into two lists of size n-1; for example, three products give two entries each.
                if (list.size > 1) {
                    val arrayList2 = ArrayList<String>(list.size - 1)
                    val arrayList3 = ArrayList<String>(list.size - 1)
                    for (i in 1 until list.size) {
                        arrayList2.add(list[i].c())
                        arrayList3.add(list[i].d())
                    }
                    it.putStringArrayList(
                        "additionalSkus",
                        arrayList2
                    )
                    it.putStringArrayList(
                        "additionalSkuTypes",
                        arrayList3
                    )
                }
                // A PROXY_PACKAGE extra on the activity's intent is forwarded along with that
                // package's versionName, or with "package not found" when the package manager
                // cannot find it.
                val stringExtra = activity.intent.getStringExtra("PROXY_PACKAGE")
                if (!TextUtils.isEmpty(stringExtra)) {
                    it.putString(
                        "proxyPackage",
                        stringExtra
                    )
                    try {
                        it.putString(
                            "proxyPackageVersion",
                            client.e.packageManager.getPackageInfo(
                                stringExtra!!,
                                0
                            ).versionName
                        )
                    } catch (unused: PackageManager.NameNotFoundException) {
                        it.putString(
                            "proxyPackageVersion",
                            "package not found"
                        )
                    }
                }
                it
            }
            // Picks the request code in priority order: 15 when client.n is set and a package name
            // was sent, otherwise 9 when client.k is set, otherwise 7 or 6 depending on
            // flowParams.g. From showBillingDialog g is false, so a client without n or k gets 6.
            val requestCode = if (client.n && hasPackageName) {
                15
            } else if (client.k) {
                9
            } else {
                if (flowParams.g) 7 else 6
            }
            g0_2(
                client,
                requestCode,
                skuDetails,
                skuType,
                flowParams,
                bundle2
            )
        } else {
            z_2(
                client,
                skuDetails,
                skuType
            )
        }
        // Runs the request on the client with a 5000 ms timeout and no timeout callback, then
        // waits up to 5000 ms for the bundle below.
        val future = client.i(
            callable,
            5000L,
            null,
            handler
        )
        try {
            val bundle3 = future.get(
                5000L,
                TimeUnit.MILLISECONDS
            ) as Bundle
            // A non-zero code from the bundle is wrapped in a new BillingResult and delivered as
            // the failure.
            val responseCodeFromBundle2 =
                y7.a_2.a(bundle3, "BillingClient")
            y7.a_2.d(bundle3, "BillingClient")
            if (responseCodeFromBundle2 != 0) {
                y7.a_2.f(
                    "BillingClient",
                    "Unable to buy item, Error response code: $responseCodeFromBundle2"
                )
                val result = BillingResult()
                result.a = responseCodeFromBundle2
                return deliver(result)
            }
            // The PendingIntent from the bundle is passed to ProxyBillingActivity, which is
            // started from the caller's activity.
            val intent = Intent(
                activity,
                ProxyBillingActivity::class.java
            )
            intent.putExtra(
                "BUY_INTENT",
                bundle3.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?
            )
            activity.startActivity(intent)
        } catch (e: TimeoutException) {
            y7.a_2.f(
                "BillingClient",
                "Time out while launching billing flow: ; for sku: $sb; try to reconnect"
            )
            return deliver(s_2.n)
        } catch (e: CancellationException) {
            y7.a_2.f(
                "BillingClient",
                "Time out while launching billing flow: ; for sku: $sb; try to reconnect"
            )
            return deliver(s_2.n)
        } catch (e: Exception) {
            y7.a_2.f(
                "BillingClient",
                "Exception while launching billing flow: ; for sku: $sb; try to reconnect"
            )
            return deliver(s_2.m)
        }
        // A started purchase returns s_2.l directly; the final outcome arrives later through
        // onPurchasesUpdated.
        return s_2.l
    }

    /**
     * Writes 0 only when a non-zero expiry is stored, so repeated revocations do not rewrite the
     * setting; ads are re-enabled every time.
     */
    private suspend fun degrantPremium() {
        withContext(ioDispatcher) {
            val premiumExpires = settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0L).first()

            if (premiumExpires != 0L) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, 0L)
            }
            adsService.setAdsDisables(false)
            limitDialogService.updateAdsDisableState(false)
        }
    }

    /**
     * Stores the expiry only if it differs from the saved value. Ads are disabled only while the
     * time lies in the future, and each of the two flags reads the clock separately.
     */
    private suspend fun grantPremium(time: Long) {
        withContext(ioDispatcher) {
            val premiumExpires = settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0L).first()
            if (premiumExpires != time) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, time)
            }
            adsService.setAdsDisables(time > System.currentTimeMillis())
            limitDialogService.updateAdsDisableState(time > System.currentTimeMillis())
        }
    }

    // Acknowledgement results are not used
    private fun ignoreBillingResult(
        br: BillingResult
    ) {
    }

    /**
     * Builds a new client and starts its connection. With first = true, one failed setup triggers
     * a retry with first = false, and a second failure stops there. A disconnect always schedules
     * another checkAvailable(false), with no limit.
     */
    suspend fun checkAvailable(first: Boolean) {
        withContext(ioDispatcher) {
            if (context == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (this@BillingService == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            // Passes this service as the purchases listener, so purchase updates reach
            // onPurchasesUpdated.
            billingClient = c_2(true, context, this@BillingService)

            billingClient.f(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // The reconnect replaces billingClient with a new instance rather than
                    // restarting the old one.
                    coroutineScope.launchWhenCreated {
                        withContext(networkDispatcher) {
                            checkAvailable(false)
                        }
                    }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Response code 0 means the setup succeeded; other codes leave isAvailable
                    // unchanged.
                    if (billingResult.a == 0) {
                        isAvailable.value = true
                    } else if (first) {
                        coroutineScope.launchWhenCreated {
                            withContext(networkDispatcher) {
                                checkAvailable(false)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Falls back to "year" while no value is stored; nothing in this class writes PREMIUM_PERIOD.
     */
    override fun currentPeriod(): Flow<String> =
        settingRepository.getString(SettingKeys.PREMIUM_PERIOD, "year")


    /**
     * Fetches the purchase history records for "subs" and returns the list from the callback,
     * ignoring the response code.
     */
    suspend fun getPurchases(): List<PurchaseHistoryRecord> {
        val v = suspendCancellableCoroutine<List<PurchaseHistoryRecord>> { continuation ->

            val client = billingClient
            client.c(
                "subs"
            ) { _, details ->
                continuation.resume(details)
            }
        }
        return v
    }

    /**
     * Reads the client's cached "subs" purchases without a history request and ignores the
     * response code.
     */
    suspend fun getPurchasesFromCache(): List<com.android.billingclient.api.Purchase> {
        val v = suspendCancellableCoroutine<List<com.android.billingclient.api.Purchase>> { continuation ->

            val client = billingClient
            client.d(
                "subs"
            ) { _, details ->
                continuation.resume(details)
            }
        }
        return v
    }

    override fun isAvailable(): StateFlow<Boolean> =
        isAvailable


    /**
     * Always reports the free limit as exceeded.
     */
    override suspend fun isFreeExceded(): Boolean = true

    /**
     * Compares the stored expiry with the clock only when the setting emits, so the flow does not
     * switch to false on its own once the time passes. Example: a stored 0 gives false.
     */
    override fun isPremiumEnabled(): Flow<Boolean> {
        lateinit var result: Flow<Boolean>

        val flow = settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0L)
        result = flow.map { time -> time > System.currentTimeMillis() }

        return result
    }

    /**
     * Collects the premium flow on ioDispatcher for observers that use LiveData.
     */
    override fun isPremiumEnabledLiveData(): LiveData<Boolean> =
        isPremiumEnabled().asLiveData(ioDispatcher)


    /**
     * Acts only on response code 0 with a non-null list. The purchases are handled one after
     * another, and each one triggers its own cache recheck.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<com.android.billingclient.api.Purchase>?) {
        coroutineScope.launchWhenCreated {
            launch(networkDispatcher) {
                if (billingResult.a == 0 && purchases != null) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }
        }
    }


    private fun logError(e: Throwable) {
        e.message?.let { Log.d("sfastvpn/billing", it) }
        e.printStackTrace()
    }

    /**
     * Does nothing; the activity used for a purchase is passed to showBillingDialog instead.
     */
    override fun setActivity( activity: Activity ) {
    }

    /**
     * Checks purchase history records with the webservice one at a time and stops at the first
     * expiry later than now. Otherwise the last checked value, or 0 when there are no records,
     * leads to a revocation. Example: if the first record returns a past time and the second a
     * future time, premium is granted with the second.
     */
    suspend fun recheckPremiumBought() {
        withContext(networkDispatcher){
            try {
                val r = getPurchases()
                var premiumExpires = 0L
                if (r.isNotEmpty()) {
                    for (purchase2 in r) {
                        ensureActive()
                        // Takes the first product id; an empty id list throws and is handled by
                        // the general Exception branch below.
                        val productId = purchase2.b()[0]
                        // The purchase time is passed into Purchase's expires slot; the
                        // webservice's answer decides the real expiry.
                        val expires = purchase2.c.optLong("purchaseTime")

                        val purchaseToken = purchase2.a()
                        val purchase = Purchase(
                            productId,
                            expires,
                            purchaseToken
                        )
                        premiumExpires = check(purchase)
                        if (premiumExpires > System.currentTimeMillis()) break
                    }
                }

                if (premiumExpires > System.currentTimeMillis()) {
                    grantPremium(premiumExpires)
                } else {
                    degrantPremium()
                }

            }

            catch(e: BillingException) {
                logError(e)
            }

            catch (e: IOException) {
                logError(e)
            }
            catch (e: CancellationException) {
                // Coroutine cancellation is caught and logged here rather than rethrown, so the
                // surrounding coroutine continues after this block.
                logError(e)
            }
            catch (t: Exception) {
                t.message?.let { Log.d("sfastvpn/billing", it) }
                // For this exact message the error is logged to the debug log only, and is neither
                // printed nor reported to Crashlytics.
                if (t.message == "h2 was cancelled") return@withContext
                t.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25027")
                FirebaseCrashlytics.getInstance().recordException(t)

            }

        }

    }


    /**
     * Checks cached purchases first and grants premium on the first future expiry. When none is
     * found, or any error occurs, it falls back to recheckPremiumBought, which reads purchase
     * history and may revoke premium.
     */
    suspend fun  recheckPremiumBoughtFromCache() {
        withContext(networkDispatcher){
            try {
                val r = getPurchasesFromCache()
                var premiumExpires = 0L
                if (r.isNotEmpty()) {
                    for (purchase2 in r) {
                        // The same default of 1 as in handlePurchase applies, so a purchase
                        // without a state is checked.
                        val purchaseState =
                            purchase2.c.optInt("purchaseState", 1)

                        // Pending purchases (raw state 4) are skipped
                        if (purchaseState != 4) {
                            ensureActive()

                            // Reads the first product id from a(); an empty list throws, and the
                            // Throwable branch reports it and falls back to history.
                            val productId = purchase2.a()[0]
                            val expires = purchase2.c.optLong("purchaseTime")

                            val purchaseToken = purchase2.c.optString(
                                "token",
                                purchase2.c.optString("purchaseToken")
                            )
                            val purchase = Purchase(
                                productId,
                                expires,
                                purchaseToken
                            )
                            premiumExpires = check(purchase)
                            if (premiumExpires > System.currentTimeMillis()) break
                        }

                    }
                }
                if (premiumExpires > System.currentTimeMillis()) {
                    grantPremium(premiumExpires)
                } else {
                    recheckPremiumBought()
                }
            } catch (e: BillingException) {
                logError(e)
                recheckPremiumBought()
            } catch (e: IOException) {
                logError(e)
                recheckPremiumBought()
            } catch (e: CancellationException) {
                logError(e)
                recheckPremiumBought()
            } catch (t: Throwable) {
                // Unlike the history check, every other failure here is reported to Crashlytics
                // before the fallback runs.
                logError(t)
                FirebaseCrashlytics.getInstance().log("event_code_25026")
                FirebaseCrashlytics.getInstance().recordException(t)
                recheckPremiumBought()
            }



        }
    }

}
