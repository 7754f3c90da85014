/*
 * Declares the contract for a source of preloaded ads: blocking or immediate retrieval of an ad
 * stamped with its load time, plus teardown and request extras.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.os.Bundle
import java.util.concurrent.TimeUnit

interface AdsLoader<T> {

    class AdInstance<T>(val instance: T, val loadTime: Long)

    @Throws(InterruptedException::class)
    fun getAdsInstanceNow(): AdInstance<T>
    @Throws(InterruptedException::class)
    fun getAdsInstance(timeout: Long, unit: TimeUnit): AdInstance<T>
    fun destroy()
    fun setAdExtra(adExtra: Bundle)

}
