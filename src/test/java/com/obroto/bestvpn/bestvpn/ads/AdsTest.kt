package com.obroto.bestvpn.bestvpn.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.navigation.NavigationView
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.controllerOf
import com.obroto.bestvpn.bestvpn.endFinishedActivities
import com.obroto.bestvpn.bestvpn.launchToHome
import com.obroto.bestvpn.bestvpn.loggedEvents
import com.obroto.bestvpn.bestvpn.noWritePending
import com.obroto.bestvpn.bestvpn.nav
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.startProcessLifecycle
import com.obroto.bestvpn.bestvpn.stored
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Ads through AdsServiceYandex, the loaders and AppOpenManager as the DI graph
 * joins them, with the Yandex stand-ins: what each ad reports to analytics (the Logger) and what
 * the screens show. A premium user gets none of them.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val startAdShown = listOf("a0_3_intersitital_start_opened", "a0_6_intersitital_start_closed")

    /** The user leaves the app (home button) and comes back to it. */
    private fun leaveAndReturn(main: MainActivity) {
        endFinishedActivities()
        val controller = controllerOf(main).pause().stop()
        assertTrue(runUntil { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED })
        ShadowLog.clear()
        controller.restart().resume()
    }

    private fun openConnectInfo(main: MainActivity): ViewGroup {
        main.nav().navigate(R.id.nav_connect_info, bundleOf("result_string" to R.string.m_successfully_connected))
        runUntil { main.findViewById<View>(R.id.adContainer) != null }
        return main.findViewById(R.id.adContainer)
    }

    private fun ViewGroup.showsAd(kind: Class<*>) = visibility == View.VISIBLE && (0 until childCount).any { kind.isInstance(getChildAt(it)) }

    @Test
    fun startInterstitialIsShownAndDismissedOnTheWayHome() {
        launchToHome()
        val events = loggedEvents()
        assertTrue(events.containsAll(startAdShown))
        assertTrue(events.indexOf(startAdShown[0]) < events.indexOf(startAdShown[1]))
    }

    @Test
    fun adsAreNotPersonalizedWithoutConsent() {
        val main = launchToHome()
        // the consent form closed with non-personalized ads, which the ad requests then ask for
        assertEquals(false, main.adsService.isPersonalized())
        assertEquals("1", main.adsService.getAdExtra().getString("npa"))
    }

    @Test
    fun returningToTheAppShowsAnAd() {
        startProcessLifecycle()
        val main = launchToHome()
        leaveAndReturn(main)
        assertTrue(runUntil { loggedEvents().containsAll(startAdShown) })
    }

    @Test
    fun nativeAndBannerAdsShowInTheirContainers() {
        val main = launchToHome()
        val native = openConnectInfo(main)
        assertTrue(runUntil { native.showsAd(NativeBannerView::class.java) })

        val banner = FrameLayout(main).apply { visibility = View.GONE }
        main.initBannerAds(main, banner)
        assertTrue(banner.showsAd(BannerAdView::class.java))
        assertTrue(runUntil { "banner_ad_loaded" in loggedEvents() })
    }

    @Test
    fun aPremiumUserGetsNoAds() {
        startProcessLifecycle()
        val main = launchToHome()
        // The start reads the premium expiry and, finding none, stores its default (0) in the
        // background (SettingRepository.getLong), which would overwrite an earlier grant: so the
        // grant waits until the expiry is stored and no settings write is pending in the app's scope.
        val settings = main.settingRepository
        check(runUntil { settings.stored(SettingKeys.PREMIUM_EXPIRES) != null && settings.noWritePending() })
        // What the billing grant (BillingService.grantPremium) does once a purchase checks out.
        settings.set(SettingKeys.PREMIUM_EXPIRES, System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
        runBlocking { main.adsService.setAdsDisables(true) }
        val subscription = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_subscription)
        assertTrue(runUntil { subscription.isVisible })

        leaveAndReturn(main)
        val native = openConnectInfo(main)
        val banner = FrameLayout(main).apply { visibility = View.GONE }
        main.initBannerAds(main, banner)
        runUntil(3_000) { false }
        assertFalse(native.showsAd(NativeBannerView::class.java))
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
        assertTrue(loggedEvents().none { it.endsWith("_opened") || it == "banner_ad_loaded" })
    }
}
