/*
 * Groups one flat set of settings (four endpoint strings, ad flags and timeouts, duration limits
 * and integer type codes) into a value object with generated equality and copy.
 */
package com.obroto.bestvpn.bestvpn.entities

/**
 * Only id is a var and can be reassigned after construction; every other property is fixed once
 * built.
 */
data class Config(
    var id: Int,
    val endpoint1: String,
    val endpoint2: String,
    val endpoint3: String,
    val endpoint4: String,
    val rateDialogCounter: Int,
    val timeoutStartAds: Int,
    val timeoutConnectAds: Int,
    val timeoutDisconnectAds: Int,
    val gdrpEnabled: Boolean,
    val banner: Boolean,
    val startAdsEnabled: Boolean,
    val connectAdsEnabled: Boolean,
    val disconnectAdsEnabled: Boolean,
    val pageAdsEnabled: Boolean,
    val vpnCertificate: String,
    val connectDurationLimited: Boolean,
    val connectDurationLimitShort: Int,
    val connectDurationLimitLong: Int,
    val enableWireguard: Boolean,
    val onboardingType: Int,
    val getPremiumType: Int,
)
