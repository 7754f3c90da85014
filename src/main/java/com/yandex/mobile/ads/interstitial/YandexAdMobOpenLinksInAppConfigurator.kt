/*
 * Forwards the open-links-in-app flag unchanged to the given InterstitialAd and keeps no state.
 */
package com.yandex.mobile.ads.interstitial

class YandexAdMobOpenLinksInAppConfigurator {
    fun configureOpenLinksInApp(interstitialAd: InterstitialAd, shouldOpenLinksInApp: Boolean) {
        interstitialAd.setShouldOpenLinksInApp(shouldOpenLinksInApp)
    }
}
