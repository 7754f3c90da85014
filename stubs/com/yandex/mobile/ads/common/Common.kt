// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): the SDK entry point, requests
// and their errors. No ad service is rebuilt here: ads load and show as empty placeholders, and every
// listener is called back on the main thread as the SDK would.
package com.yandex.mobile.ads.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    fun initialize(context: Context, listener: InitializationListener) {
        mainHandler.post { listener.onInitializationCompleted() }
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val INVALID_REQUEST = 2
        const val NO_FILL = 4
    }
}

/** What the SDK reports about a shown ad; [rawData] is its JSON. */
class ImpressionData internal constructor(val rawData: String)

/** The activity that shows full-screen ads. */
class AdActivity : Activity()

internal val mainHandler = Handler(Looper.getMainLooper())

/** Loads succeed for any ad unit id; a missing one fails as the SDK's request check does. */
internal fun checkAdUnit(adUnitId: String?): AdRequestError? =
    if (adUnitId.isNullOrEmpty()) AdRequestError(AdRequestError.Code.INVALID_REQUEST, "Ad unit id is not set") else null

internal fun impression(adUnitId: String?) = ImpressionData("""{"adUnitId":"$adUnitId","network":"stand-in","revenue":"0"}""")
