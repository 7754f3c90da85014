/*
 * Declares the ad operations the app calls: personalization and disable switches, configuration,
 * loading and showing page, start, connect and disconnect ads, and native, rewarded and banner
 * ads. Most load and show calls are suspend functions that take the current Activity and report an
 * AdsService.States result. Configuration setup and rewarded ads use RxJava Observables instead.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.obroto.bestvpn.bestvpn.services.ads.TemplateView

import io.reactivex.Observable

interface AdsServiceInterface {

    fun getAdExtra(): Bundle
    fun adEnabled(type: String): Boolean
    fun setPersonalized(v: Boolean)
    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun isPersonalized(): Boolean?
    suspend fun setAdsDisables(v: Boolean)
    fun isDisableAds(): Boolean
    fun setConfig(configString: String)
    /**
     * Observable<Void> can carry no items in RxJava, so callers can only watch it for completion
     * or error.
     */
    fun initConfig(isPersonalized: Boolean): Observable<Void>
    suspend fun initPageAdsNow(activity: Activity): AdsService.States
    suspend fun initStartAdsNow(activity: Activity): AdsService.States
    suspend fun initStartAds(activity: Activity): AdsService.States
    suspend fun initConnectAds(activity: Activity): AdsService.States
    suspend fun initDisconnectAds(activity: Activity): AdsService.States
    suspend fun showPageAds(activity: Activity): AdsService.States
    suspend fun showStartAdsCompleteOnShown(activity: Activity): AdsService.States
    suspend fun showConnectAdsCompleteOnShown(activity: Activity): AdsService.States
    suspend fun showDisconnectAdsCompleteOnShown(activity: Activity): AdsService.States
    suspend fun showStartAds(activity: Activity): AdsService.States
    suspend fun showDisconnectAds(activity: Activity): AdsService.States
    suspend fun loadNativeAd(activity: Activity): AdsService.States
    fun showRewardedAd(activity: Activity): Observable<Boolean>
    suspend fun showAd(type: String, activity: Activity): AdsService.States
    /**
     * Unlike the other show calls, this returns a plain Boolean and needs a container and a
     * TemplateView to place the ad in.
     */
    suspend fun showNativeAd(activity: Activity, container: ViewGroup, template: TemplateView): Boolean
    fun resetStart()
    fun getBannerAdView(context: Context): View
}
