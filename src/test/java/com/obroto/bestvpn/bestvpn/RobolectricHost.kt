package com.obroto.bestvpn.bestvpn

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import de.ixvetix.openvpn.core.OpenVPNService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication

/**
 * What Robolectric, the app's host here, doesn't do by itself, done as the device would.
 *
 * Robolectric binds no service: it hands every connection a null name and binder. The app binds
 * Room's invalidation service (multi-instance database) and the OpenVPN core's service, so they
 * get the binder of a real instance.
 */
fun bindServicesForReal(app: Application) {
    bind(app, Intent(app, MultiInstanceInvalidationService::class.java), MultiInstanceInvalidationService::class.java)
    bind(app, Intent(app, OpenVPNService::class.java).setAction("de.srcovpn.openvpn.START_SERVICE"), OpenVPNService::class.java)
}

private fun <T : Service> bind(app: Application, intent: Intent, service: Class<T>) {
    val instance = Robolectric.buildService(service, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service), instance.onBind(intent))
}

fun bindRoomInvalidationService(app: Application) =
    bind(app, Intent(app, MultiInstanceInvalidationService::class.java), MultiInstanceInvalidationService::class.java)

/**
 * Robolectric runs the app in one process named after the package, while the manifest puts it in
 * ":app", where MyApplication does its full start. So the app is started again as that process
 * starts it.
 */
fun startAppInItsProcess(backend: backend.BackendStandIn = standInBackend): MyApplication {
    backend.applySettings()
    val app = RuntimeEnvironment.getApplication() as MyApplication
    setOnline(app, true)
    shadowOf(app).grantPermissions(*installTimePermissions)
    bindServicesForReal(app)
    ShadowApplication.setProcessName(app.packageName + ":app")
    app.onCreate()
    return app
}

/**
 * The start as a user makes it on a first run: the launcher opens LoadingActivity, the user allows
 * notifications and accepts the privacy policy, and MainActivity comes up on [R.id.nav_home].
 * [onScreen] sees each screen reached; [backend] is the back end the app is pointed at.
 */
fun launchToHome(onScreen: (android.app.Activity, CharSequence?) -> Unit = { _, _ -> }, backend: backend.BackendStandIn = standInBackend): MainActivity {
    val app = startAppInItsProcess(backend)
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
    val loading = Robolectric.buildActivity(com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity::class.java, launcher).setup().get()
    val loadingNav = navController(loading, R.id.nav_host_fragment)
    check(runUntil { loadingNav.currentDestination?.id == R.id.nav_privacy || shadowOf(app).peekNextStartedActivity() != null })
    if (loadingNav.currentDestination?.id == R.id.nav_privacy) {
        onScreen(loading, loadingNav.currentDestination?.label)
        loading.findViewById<android.view.View>(R.id.policy_accept_button).performClick()
    }
    check(runUntil { shadowOf(app).peekNextStartedActivity() != null })
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    val mainNav = navController(main, R.id.nav_host_fragment_content_main)
    check(runUntil { mainNav.currentDestination?.id == R.id.nav_home })
    onScreen(main, mainNav.currentDestination?.label)
    return main
}

fun navController(activity: android.app.Activity, host: Int) =
    ((activity as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.findFragmentById(host)
        as androidx.navigation.fragment.NavHostFragment).navController

/** The manifest's permissions that a device grants at install. */
private val installTimePermissions = arrayOf(
    android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
    android.Manifest.permission.FOREGROUND_SERVICE, android.Manifest.permission.QUERY_ALL_PACKAGES
)

/** Whether the device's active network reaches the internet (Robolectric's has no capabilities). */
fun setOnline(app: Application, online: Boolean) {
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The stand-in back end, one per test run; starting it points the app's back-end settings at it. */
val standInBackend: backend.BackendStandIn by lazy { backend.BackendStandIn().start() }

/**
 * Lets the app run until [done] holds: the main looper's clock and the real clock (network, IO
 * threads) move on together, 10 ms at a time.
 */
fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/**
 * Robolectric creates no service that the app starts with startService; a device creates it once
 * and hands it each start, and destroys it once it has stopped itself. This does so for every
 * service started so far; Robolectric records binds as starts too, and [bindServicesForReal]'s
 * services are left bound.
 */
fun runStartedServices(app: Application) {
    if (startedServicesOf !== app) startedServices.clear()
    startedServicesOf = app
    startedServices.values.removeAll { service -> shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy() } }
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        val name = intent.component?.className
        if (name == null || name == MultiInstanceInvalidationService::class.java.name || name == OpenVPNService::class.java.name) continue
        @Suppress("UNCHECKED_CAST")
        val service = startedServices.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
        service.withIntent(intent).startCommand(0, ++startId)
    }
}

private val startedServices = mutableMapOf<String, org.robolectric.android.controller.ServiceController<Service>>()
private var startedServicesOf: Application? = null
private var startId = 0
