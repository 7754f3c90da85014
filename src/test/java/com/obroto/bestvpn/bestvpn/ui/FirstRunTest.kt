/*
 * Runs LoadingActivity in a fresh app process and steps through its start. The start asks for
 * POST_NOTIFICATIONS, reads the config from the remote config values that publishAppConfig sets,
 * shows the privacy page, then the onboarding that the config's onboardingType picks, and hands
 * off to MainActivity. Robolectric records a permission request without answering it, so each test
 * either answers the recorded request through onRequestPermissionsResult or grants the permission
 * up front. Progress is read from the fragment shown in nav_host_fragment and from the stored
 * settings, polled with runUntil. The first test also checks that a second launch skips every
 * step.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.find
import com.obroto.bestvpn.bestvpn.navController
import com.obroto.bestvpn.bestvpn.publishAppConfig
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.runUntil
import com.obroto.bestvpn.bestvpn.shownFragment
import com.obroto.bestvpn.bestvpn.startAppInItsProcess
import com.obroto.bestvpn.bestvpn.stored
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.ui.onboarding.Onboarding2Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Onboarding3Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.OnboardingFragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page2Var2Fragment
import com.obroto.bestvpn.bestvpn.ui.onboarding.Page3Var2Fragment
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The first run (LoadingActivity's chain): notification permission, app config from remote
 * config, privacy page, the onboarding that the config picks, ads consent, then MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * This uses the same launcher intent the system would use, and setup() runs the activity to
     * resumed. The permission request the tests then answer is already recorded by that point.
     */
    private fun launch(app: Application) = Robolectric.buildActivity(
        LoadingActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    /**
     * Returns null instead of failing when no activity starts within runUntil's wait. Peeking
     * leaves the intent in place, and nextStartedActivity then pops it.
     */
    private fun startedActivity(app: Application): Intent? =
        if (runUntil { shadowOf(app).peekNextStartedActivity() != null }) shadowOf(app).nextStartedActivity else null

    /**
     * Settings are stored as strings. parseBoolean turns a missing value, or any value other than
     * "true", into false, so an unset key reads false.
     */
    private fun setting(loading: LoadingActivity, key: String) =
        java.lang.Boolean.parseBoolean(loading.settingRepository.stored(key))

    @Test
    fun firstRunGoesThroughPrivacyOnboardingAndConsentAndTheSecondStartSkipsThem() {
        val app = startAppInItsProcess()
        publishAppConfig("onboardingType" to 2)
        val loading = launch(app)
        val asked = shadowOf(loading).lastRequestedPermission
        // The permission request is itself recorded as a started activity. Without clearing it,
        // startedActivity would later return it instead of MainActivity.
        shadowOf(app).clearNextStartedActivities() // the system's permission dialog
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Calling the callback with GRANTED is what lets the start go on past the permission step.
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertTrue(runUntil { shownFragment(loading, R.id.nav_host_fragment) is PrivacyFragment })
        assertFalse(setting(loading, SettingKeys.POLICY_ACCEPTED))
        shownFragment(loading, R.id.nav_host_fragment)!!.find<TextView>(R.id.policy_accept_button).performClick()
        assertTrue(runUntil { setting(loading, SettingKeys.POLICY_ACCEPTED) })

        // remote config's onboardingType 2 opens the second onboarding; next goes through its three pages
        assertTrue(runUntil { shownFragment(loading, R.id.nav_host_fragment) is Onboarding2Fragment })
        val onboarding = shownFragment(loading, R.id.nav_host_fragment)!!
        // Each tap on imageButton must bring the named page to resumed. The third tap, after the
        // loop, ends the onboarding.
        for (page in listOf(Page2Var2Fragment::class.java, Page3Var2Fragment::class.java)) {
            onboarding.find<TextView>(R.id.imageButton).performClick()
            assertTrue(runUntil { onboarding.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } })
        }
        onboarding.find<TextView>(R.id.imageButton).performClick()

        // The !! fails the test if no activity starts within the wait.
        val home = startedActivity(app)!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(loading.isFinishing)
        assertTrue(runUntil { setting(loading, SettingKeys.ONBOARDING_SHOWN) })
        // ads consent: the consent form closed with non-personalized ads, which is kept
        assertEquals(false, loading.adsService.isPersonalized())
        assertEquals(2, loading.config!!.onboardingType)

        // the second start goes from the loading screen straight to MainActivity
        val again = launch(app)
        // NavController calls a newly added listener at once with the current destination. A list
        // holding only nav_loading therefore shows that the second start never navigated to
        // privacy or an onboarding.
        val seen = mutableListOf<Int>()
        navController(again, R.id.nav_host_fragment).addOnDestinationChangedListener { _, d, _ -> seen.add(d.id) }
        assertEquals(MainActivity::class.java.name, startedActivity(app)?.component?.className)
        assertEquals(listOf(R.id.nav_loading), seen)
        // No new request means the permission granted in the first run is seen as held.
        assertEquals(null, shadowOf(again).lastRequestedPermission)
    }

    @Test
    fun theConfigsOnboardingTypePicksTheOnboarding() {
        val app = startAppInItsProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Types 1 and 3 map to their onboarding fragments. Type 0 maps to null, meaning no
        // onboarding, and for it MainActivity is expected to start.
        for ((type, screen) in listOf(1 to OnboardingFragment::class.java, 3 to Onboarding3Fragment::class.java, 0 to null)) {
            publishAppConfig("onboardingType" to type)
            val controller = Robolectric.buildActivity(LoadingActivity::class.java).setup()
            val loading = controller.get()
            // The wait ends on whichever comes first: the privacy page, the expected onboarding,
            // or a started activity. The privacy page is tapped through only if it shows. These
            // runUntil results go unchecked; the assertions after them decide.
            runUntil { shownFragment(loading, R.id.nav_host_fragment).let { it is PrivacyFragment || it?.javaClass == screen } ||
                shadowOf(app).peekNextStartedActivity() != null }
            (shownFragment(loading, R.id.nav_host_fragment) as? PrivacyFragment)?.find<TextView>(R.id.policy_accept_button)?.performClick()
            runUntil { shownFragment(loading, R.id.nav_host_fragment)?.javaClass == screen || shadowOf(app).peekNextStartedActivity() != null }
            if (screen != null) assertEquals("onboardingType $type", screen, shownFragment(loading, R.id.nav_host_fragment)?.javaClass)
            if (type == 1) { // recreated from saved state, the start opens it again; finishing that shows the restored one and its page
                val restored = controller.recreate().get()
                assertTrue(runUntil { restored.started }) // set once the start has opened the onboarding again
                shownFragment(restored, R.id.nav_host_fragment)!!.find<View>(R.id.button3).performClick()
                // The restored OnboardingFragment must have a resumed page with a view.
                assertTrue(runUntil { shownFragment(restored, R.id.nav_host_fragment).let { it is OnboardingFragment &&
                    it.childFragmentManager.fragments.any { page -> page.isResumed && page.view != null } } })
            }
            // type 0: no onboarding, the app starts
            assertEquals(screen == null, shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name)
            // Each pass gets its own LoadingActivity, and that activity is destroyed before the
            // next pass publishes a new config.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anEmptyPublishedPlanListLeavesThePublishedConfigInForce() {
        val app = startAppInItsProcess()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        publishAppConfig("onboardingType" to 2)
        // The empty subscriptions value is written after publishing, yet the other published
        // values, onboardingType among them, must still reach loading.config.
        FirebaseRemoteConfig.published["subscriptions"] = ""
        val loading = launch(app)
        assertTrue(runUntil { shownFragment(loading, R.id.nav_host_fragment) is PrivacyFragment })
        assertEquals(2, loading.config?.onboardingType)
    }

    @Test
    fun refusedNotificationsAreExplainedAndTheStartGoesOnWithoutThem() {
        val app = startAppInItsProcess()
        val loading = launch(app)
        val asked = shadowOf(loading).lastRequestedPermission
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // getLatestDialog returns the last dialog shown, here the explanation that follows the
        // denial.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.permission_required), (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle))!!.text.toString())
        assertEquals(app.getString(R.string.permission_required_message_post_messaging), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // OK asks again
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // assertNotSame compares identity, so a different request object shows the app asked again
        // rather than the old request still being recorded.
        assertNotSame(asked, shadowOf(loading).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(loading).lastRequestedPermission.requestedPermissions.toList())
        // The second denial reuses the first request's code and is expected to bring up a second
        // dialog.
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // cancel goes on to the app config and the privacy page
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button gives up on the permission, and the start still goes on to the
        // privacy page.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(runUntil { shownFragment(loading, R.id.nav_host_fragment) is PrivacyFragment })
    }
}
