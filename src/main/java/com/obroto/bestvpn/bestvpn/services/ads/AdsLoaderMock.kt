/*
 * Implements the ad source with no ads: both retrieval methods always throw InterruptedException,
 * the same signal BaseAdsLoader gives for an empty or expired queue, while destroy and setAdExtra
 * do nothing.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.os.Bundle
import java.util.concurrent.TimeUnit

class AdsLoaderMock<T>() : AdsLoader<T> {
    @Throws(java.lang.InterruptedException::class)
    override fun getAdsInstance(timeout: Long, unit: TimeUnit): AdsLoader.AdInstance<T> {
        throw InterruptedException();
    }

    @Throws(java.lang.InterruptedException::class)
    override fun getAdsInstanceNow(): AdsLoader.AdInstance<T> {
        throw InterruptedException();
    }

    override fun destroy() {}

    override fun setAdExtra(adExtra: Bundle) {

    }

}
