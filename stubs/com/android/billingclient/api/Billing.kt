// Stand-in for Google Play Billing (com.android.billingclient:billing). BillingService.kt calls the client
// of one billing build by its obfuscated members (BillingClient.f/e/c/d, the BillingClientImpl fields and the
// c_2/s_2/b0_2/g0_2/x_2/y_2/z_2 internals), which no served artifact holds. There is no Play Store here:
// the client connects, answers product queries from the product ids the app asks for, holds no purchase,
// and every purchase flow ends as USER_CANCELED. Nothing here can make a purchase succeed: only a test may
// put a paid purchase in c_2.purchases, and then a flow for that product completes with it, as the store's
// sheet would after a payment, and acknowledging it marks it acknowledged.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BillingResult {
    /** The response code (BillingResponseCode). */
    var a: Int = 0
    val responseCode: Int get() = a
}

/** The client; its members carry the names of the obfuscated build the app was written against. */
abstract class BillingClient {
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    /** startConnection */
    abstract fun f(listener: BillingClientStateListener)

    /** querySkuDetailsAsync */
    abstract fun e(params: SkuDetailsParams, listener: SkuDetailsResponseListener)

    /** queryPurchaseHistoryAsync */
    abstract fun c(skuType: String, listener: PurchaseHistoryResponseListener)

    /** queryPurchasesAsync */
    abstract fun d(skuType: String, listener: PurchasesResponseListener)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class SkuDetailsParams internal constructor(val skuType: String, val skus: List<String>) {
    class Builder(@Suppress("UNUSED_PARAMETER") unused: Int) {
        /** the sku type */
        var a: String? = null

        /** the sku list */
        var b: ArrayList<String>? = null

        fun a(): SkuDetailsParams {
            val type = requireNotNull(a) { "SKU type must be set" }
            return SkuDetailsParams(type, requireNotNull(b) { "SKU list must be set" })
        }
    }
}

/** One product as the store describes it: [a] is the original JSON, [b] its parsed form. */
class SkuDetails(val a: String) {
    val b = JSONObject(a)
    val sku: String get() = c()
    fun c(): String = b.optString("productId")
    fun d(): String = b.optString("type")
}

/** A purchase held by the account: [c] is its JSON. */
class Purchase(json: String) {
    val c = JSONObject(json)

    /** the product ids */
    fun a(): List<String> = productIds(c)
}

class PurchaseHistoryRecord(json: String) {
    val c = JSONObject(json)

    /** the purchase token */
    fun a(): String = purchaseToken(c)

    /** the product ids */
    fun b(): List<String> = productIds(c)
}

/** A purchase's token, under either key a purchase's JSON gives it. */
private fun purchaseToken(json: JSONObject): String = json.optString("token", json.optString("purchaseToken"))

private fun productIds(json: JSONObject): List<String> {
    val ids = json.optJSONArray("productIds") ?: return listOfNotNull(json.optString("productId").ifEmpty { null })
    return List(ids.length()) { ids.getString(it) }
}

class AcknowledgePurchaseParams {
    /** the purchase token */
    var a: String? = null
}

class BillingFlowParams {
    var a = false
    var b: String? = null
    var c: String? = null
    var d: String? = null
    var e = 0
    var f: ArrayList<SkuDetails>? = null
    var g = false
}

/** The activity that hosts the store's purchase sheet: it hands the purchase a flow completed with to the app, and closes. */
class ProxyBillingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        completed?.let { (client, purchase) -> client.listener.onPurchasesUpdated(s_2.l, listOf(purchase)) }
        completed = null
        finish()
    }

    companion object {
        /** The flow the store's sheet completed: the client that started it and the account's purchase of its product. */
        @Volatile internal var completed: Pair<c_2, Purchase>? = null
    }
}

/** The client (BillingClientImpl), as BillingService.kt reads its fields. */
class c_2(enablePendingPurchases: Boolean, context: Context, internal val listener: PurchasesUpdatedListener) : BillingClient() {
    /** the library version sent with each request */
    val b = "stand-in"
    val c = Handler(Looper.getMainLooper())
    val e: Context = context.applicationContext ?: context

    // What the store supports, learnt on connecting (here: everything).
    var h = false
    var j = false
    var k = false
    var m = false
    var n = false
    var o = false
    val p = enablePendingPurchases

    private var connected = false
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "billing-stand-in").apply { isDaemon = true } }

    /** isReady */
    fun b(): Boolean = connected

    fun g(): Handler = c

    /** the result for a request that could not be started */
    fun h(): BillingResult = if (connected) s_2.result(BillingResponseCode.ERROR) else s_2.m

    /** Runs [callable] off the main thread; [onTimeout] runs on [handler] if it is not done in time. */
    fun i(callable: Callable<*>, timeoutMillis: Long, onTimeout: Runnable?, handler: Handler): Future<*> {
        val future = executor.submit(callable)
        if (onTimeout != null) {
            handler.postDelayed({
                if (!future.isDone) {
                    future.cancel(true)
                    onTimeout.run()
                }
            }, (timeoutMillis * 0.95).toLong())
        }
        return future
    }

    override fun f(listener: BillingClientStateListener) {
        c.post {
            connected = true
            h = true; j = true; k = true; m = true; n = true; o = true
            listener.onBillingSetupFinished(s_2.l)
        }
    }

    override fun e(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!connected) return listener.onSkuDetailsResponse(s_2.m, null)
        val details = params.skus.map {
            SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).toString())
        }
        c.post { listener.onSkuDetailsResponse(s_2.l, details) }
    }

    override fun c(skuType: String, listener: PurchaseHistoryResponseListener) {
        if (!connected) return listener.onPurchaseHistoryResponse(s_2.m, null)
        val records = synchronized(history) { ArrayList(history) }
        c.post { listener.onPurchaseHistoryResponse(s_2.l, records) }
    }

    override fun d(skuType: String, listener: PurchasesResponseListener) {
        if (!connected) return listener.onQueryPurchasesResponse(s_2.m, null)
        val owned = synchronized(purchases) { ArrayList(purchases) }
        c.post { listener.onQueryPurchasesResponse(s_2.l, owned) }
    }

    companion object {
        /** The account's purchases and purchase history: empty, since no purchase can be made here; a test may add one. */
        @JvmField val purchases = ArrayList<Purchase>()
        @JvmField val history = ArrayList<PurchaseHistoryRecord>()
    }
}

/** The fixed results the client hands back. */
object s_2 {
    fun result(code: Int) = BillingResult().apply { a = code }

    /** client too old for acknowledgement */
    @JvmField val b = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /** extra params not supported */
    @JvmField val g = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /** offer tokens not supported */
    @JvmField val h = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /** invalid purchase token */
    @JvmField val j = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
    @JvmField val l = result(BillingClient.BillingResponseCode.OK)
    @JvmField val m = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
    @JvmField val n = result(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)

    /** subscriptions not supported */
    @JvmField val o = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /** multi-item purchases not supported */
    @JvmField val p = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED)
}

/** Hands a purchase-flow result to the client's purchases listener. */
class b0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val client: c_2, private val result: BillingResult) : Runnable {
    override fun run() = client.listener.onPurchasesUpdated(result, null)
}

/** The buy-intent request (API 6 to 15): the store's purchase sheet is closed without a purchase. */
class g0_2(
    private val client: c_2, requestCode: Int, private val skuDetails: SkuDetails, skuType: String, params: BillingFlowParams, extras: Bundle
) : Callable<Bundle> {
    override fun call() = buyIntent(client, skuDetails)
}

/** The buy-intent request of the oldest store API: ends like [g0_2]. */
class z_2(private val client: c_2, private val skuDetails: SkuDetails, skuType: String) : Callable<Bundle> {
    override fun call() = buyIntent(client, skuDetails)
}

/** The store's sheet for [skuDetails]: it completes only with a purchase of that product that a test put in the account. */
private fun buyIntent(client: c_2, skuDetails: SkuDetails): Bundle {
    val paid = synchronized(c_2.purchases) { c_2.purchases.firstOrNull { skuDetails.c() in it.a() } }
        ?: return Bundle().apply {
            putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.USER_CANCELED)
            putString("DEBUG_MESSAGE", "No purchase can be made here.")
        }
    ProxyBillingActivity.completed = client to paid
    val sheet = android.content.Intent(client.e, ProxyBillingActivity::class.java)
    return Bundle().apply {
        putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK)
        putParcelable("BUY_INTENT", android.app.PendingIntent.getActivity(client.e, 0, sheet, android.app.PendingIntent.FLAG_IMMUTABLE))
    }
}

/** Acknowledges a purchase the account holds; a token it doesn't hold is not owned. */
class y_2(private val client: c_2, private val params: AcknowledgePurchaseParams, private val listener: (BillingResult) -> Unit) : Callable<Any?> {
    override fun call(): Any? {
        val owned = synchronized(c_2.purchases) {
            c_2.purchases.filter { purchaseToken(it.c) == params.a }
                .onEach { it.c.put("acknowledged", true) }.isNotEmpty()
        }
        val result = s_2.result(if (owned) BillingClient.BillingResponseCode.OK else BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
        client.c.post { listener(result) }
        return null
    }
}

/** Reports a timed-out acknowledgement. */
class x_2(private val listener: (BillingResult) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() = listener(s_2.n)
}
