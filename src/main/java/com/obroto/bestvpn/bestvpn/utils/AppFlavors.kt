package com.obroto.bestvpn.bestvpn.utils

import com.obroto.bestvpn.bestvpn.BuildConfig

/**
 * What the build's flavour switches on: the store the build is made for decides.
 */
object AppFlavors {
    /** The WebSocket tunnel (wstunnel) is offered in the builds for the Russian stores. */
    fun wstunEnabled(): Boolean = BuildConfig.APP_FLAVOR_APPSTORE.startsWith("ru")

    /** Premium can't be bought in the AppGallery build, so its buy buttons stay hidden. */
    fun buyPremiumDisables(): Boolean = BuildConfig.APP_FLAVOR_APPSTORE == "appgallery"
}
