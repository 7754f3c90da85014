/*
 * Sets up page ads through the activity's ads service, then asks the service to show them. Setup
 * runs before the show request.
 */
package com.obroto.bestvpn.bestvpn

import com.obroto.bestvpn.bestvpn.services.AdsService

class PageAdsChecker(
    private val activity: MainActivity
) {

    suspend fun run() {
        val adsInit: AdsService.States = activity.adsService.initPageAdsNow(activity)
        val loadStatus = activity.adsService.showPageAds(activity)
    }
}
