/*
 * Forwards the open-links-in-app flag unchanged to the given RewardedAd, holding no state.
 */
package com.yandex.mobile.ads.rewarded

class YandexAdMobOpenLinksInAppConfigurator {
    fun configureOpenLinksInApp(rewardedAd: RewardedAd, shouldOpenLinksInApp: Boolean) {
        rewardedAd.setShouldOpenLinksInApp(shouldOpenLinksInApp)
    }
}
