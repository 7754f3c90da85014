/*
 * Defines the lifecycle of one interstitial ad: load with a timeout, check freshness, attach an
 * activity, then show, with results reported as AdsService.States.
 */
package com.obroto.bestvpn.bestvpn.services.ads

import android.app.Activity

import com.obroto.bestvpn.bestvpn.services.AdsService

interface InterstitialAdInterface {
    suspend fun initAd(timeout: Int): AdsService.States
    suspend fun isShown(): Boolean
    fun cancelLoad()
    fun isLoaded(): Boolean
    fun setActivity(activity: Activity)
    suspend fun show(): AdsService.States
    suspend fun showCompleteOnShown(): AdsService.States

}
