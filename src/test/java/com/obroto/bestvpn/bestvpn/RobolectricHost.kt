package com.obroto.bestvpn.bestvpn

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.room.MultiInstanceInvalidationService
import com.android.vending.AppUpdateService
import com.obroto.bestvpn.bestvpn.dao.SettingDao
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import de.ixvetix.openvpn.core.OpenVPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * What Robolectric, the app's host here, doesn't do by itself, done as the device would.
 *
 * Robolectric binds no service: it hands every connection a null name and binder. The app binds
 * Room's invalidation service (multi-instance database) and the OpenVPN core's service, so they
 * get the binder of a real instance.
 */
fun bindServicesForReal(app: Application) {
    bindRoomInvalidationService(app)
    bind(app, Intent(app, OpenVPNService::class.java).setAction("de.srcovpn.openvpn.START_SERVICE"), OpenVPNService::class.java)
}

private fun <T : Service> bind(app: Application, intent: Intent, service: Class<T>) {
    val instance = Robolectric.buildService(service, intent).create().get()
    val name = ComponentName(intent.`package` ?: app.packageName, service.name)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, instance.onBind(intent))
}

/**
 * Puts the Play Store on the device, which has none, before the app starts: com.android.vending, enabled
 * and signed with Google's key, which the app-update library checks before it binds the store's update
 * service (the stand-in of stubs/, whose binder it gets). The key is the certificate that the served Play
 * services library holds for it (its GoogleCertificates). With a Play Store, Google's API availability
 * check offers to install Play services rather than failing, so the device keeps none unless a test asks.
 */
fun installPlayStore(app: Application = RuntimeEnvironment.getApplication()) {
    val googleKey = ReflectionHelpers.getStaticField<Any>(Class.forName("com.google.android.gms.common.zzn"), "zzc")
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.android.vending"
        applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending"; enabled = true }
        signatures = arrayOf(Signature(ReflectionHelpers.callInstanceMethod<ByteArray>(googleKey, "zzf")))
    })
    bind(app, Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending"), AppUpdateService::class.java)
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
    if (app !== installedApp) {
        // a new test: the device of a fresh install
        giveDeviceAnId(app)
        installedApp = app
    }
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
    main.awaitDestination(R.id.nav_home)
    onScreen(main, main.nav().currentDestination?.label)
    return main
}

fun navController(activity: android.app.Activity, host: Int) =
    ((activity as androidx.appcompat.app.AppCompatActivity).supportFragmentManager.findFragmentById(host)
        as androidx.navigation.fragment.NavHostFragment).navController

private var installedApp: Application? = null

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

/** A device has an ANDROID_ID (the app sends it when it registers the device); Robolectric's has none. */
fun giveDeviceAnId(app: Application) =
    android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "4f1c2b9a7d3e5f60")

/**
 * Robolectric runs all tests in one class loader, so a process-wide singleton outlives the test
 * that made it, while a device starts each process empty. Before each test (whether it starts the
 * app or not) this drops the app's settings DataStore (one per process, di/DatastoreModule.kt),
 * which would keep the last test's values, and the app-update library's AppUpdateManager (one per
 * process, which uses a Play Store only if the device had one when it was made), signs the sign-in
 * stand-in out, takes back what the last test published on the Remote Config stand-in's server
 * (both stand-ins keep that in static fields; the accounts stay, as a server keeps them), drops
 * the consent stand-in's instance, which holds the last test's consent, ends a shadowsocks
 * service that the last test left running (the core's stand-in object, its close receiver on that
 * test's app), as the process's end does, and starts the device log anew. Registered in
 * META-INF/services.
 */
class FreshProcess : org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        keepDeviceLog()
        val delegate = com.obroto.bestvpn.bestvpn.di.DatastoreModule::class.java.classLoader
            .loadClass("com.obroto.bestvpn.bestvpn.di.DatastoreModuleKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.play.core.appupdate.zzb"), "zza", null)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.published.clear()
        ReflectionHelpers.setStaticField(com.google.ads.consent.ConsentInformation::class.java, "instance", null)
        val shadowsocks = com.github.shadowsocks.bg.a_2::class.java
        ReflectionHelpers.getStaticField<kotlinx.coroutines.Job?>(shadowsocks, "checks")?.cancel()
        ReflectionHelpers.setStaticField(shadowsocks, "current", com.github.shadowsocks.bg.a_2.f.Idle)
        listOf("profile", "checks", "closeReceiver").forEach { ReflectionHelpers.setStaticField(shadowsocks, it, null) }
    }
}

/**
 * The device log that logcat reads (its stand-in, stubs/logcat/logcat, reads the file that
 * BESTVPN_DEVICE_LOG names, set with the stand-in's PATH in the pom): Robolectric's ShadowLog writes
 * each entry there as it is logged, with the time, process and thread that logcat shows.
 */
private fun keepDeviceLog() {
    val file = System.getenv("BESTVPN_DEVICE_LOG") ?: return
    ShadowLog.stream?.takeIf { it !== System.out && it !== System.err }?.close()
    ShadowLog.stream = java.io.PrintStream(java.io.FileOutputStream(file), true)
    ShadowLog.setTimeSupplier {
        String.format("%tm-%<td %<tT.%<tL %5d %5d", System.currentTimeMillis(), android.os.Process.myPid(), android.os.Process.myTid())
    }
}

/**
 * On a device, the manifest's androidx.startup provider attaches ProcessLifecycleOwner to the app
 * before it starts; Robolectric creates no provider at start. The owner is one per JVM here, so it
 * is set back to a process start (a new registry, no activity started) and attached to this
 * test's app. Call it before the app starts; [endFinishedActivities] then stops what finished.
 */
fun startProcessLifecycle(app: Application = RuntimeEnvironment.getApplication()) {
    val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
    ReflectionHelpers.setField(owner, "registry", androidx.lifecycle.LifecycleRegistry(owner))
    listOf("startedCounter", "resumedCounter").forEach { ReflectionHelpers.setField(owner, it, 0) }
    listOf("pauseSent", "stopSent").forEach { ReflectionHelpers.setField(owner, it, true) }
    ReflectionHelpers.callInstanceMethod<Unit>(owner, "attach\$lifecycle_process_release", ClassParameter.from(android.content.Context::class.java, app))
    runningActivities.clear()
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: android.app.Activity, state: android.os.Bundle?) { runningActivities.add(activity) }
        override fun onActivityDestroyed(activity: android.app.Activity) { runningActivities.remove(activity) }
        override fun onActivityStarted(activity: android.app.Activity) {}
        override fun onActivityResumed(activity: android.app.Activity) {}
        override fun onActivityPaused(activity: android.app.Activity) {}
        override fun onActivityStopped(activity: android.app.Activity) {}
        override fun onActivitySaveInstanceState(activity: android.app.Activity, state: android.os.Bundle) {}
    })
}

private val runningActivities = mutableListOf<android.app.Activity>()

/** A device stops and destroys an activity that finished (LoadingActivity after the start); Robolectric leaves it running. */
fun endFinishedActivities() = runningActivities.filter { it.isFinishing }.forEach { controllerOf(it).pause().stop().destroy() }

/** The controller of an activity the host already runs (launchToHome keeps none), to move it through its lifecycle as the system does. */
@Suppress("UNCHECKED_CAST")
fun <T : android.app.Activity> controllerOf(activity: T): ActivityController<T> =
    ReflectionHelpers.callConstructor(ActivityController::class.java,
        ClassParameter.from(android.app.Activity::class.java, activity), ClassParameter.from(Intent::class.java, activity.intent)
    ).also { ReflectionHelpers.setField(it, "attached", true) } as ActivityController<T>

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

/**
 * Publishes an app config on the Remote Config server, as the owner does: the in-app default
 * (res/xml/remote_config_defaults.xml) with [changes]. The app fetches it at its start.
 */
fun publishAppConfig(vararg changes: Pair<String, Any>) {
    val defaults = java.io.File("src/main/res/xml/remote_config_defaults.xml").readText()
    val config = com.google.gson.JsonParser.parseString(
        defaults.substringAfter("<key>config</key>").substringAfter("<value>").substringBefore("</value>")
    ).asJsonObject
    changes.forEach { (key, value) -> config.add(key, com.google.gson.Gson().toJsonTree(value)) }
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.published["config"] = config.toString()
}

/**
 * The analytics events the app logged (the Logger writes them to the device log) since the test
 * started or since the last ShadowLog.clear().
 */
fun loggedEvents(): List<String> = ShadowLog.getLogsForTag(RuntimeEnvironment.getApplication().packageName).map { it.msg }

/**
 * Observes this LiveData until it holds a value that [until] accepts (by default its first value,
 * which may be null), and gives that value.
 */
fun <T> androidx.lifecycle.LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    val values = mutableListOf<T>()
    observeForever { values.add(it) }
    check(runUntil { values.isNotEmpty() && until(values.last()) }) { "values $values" }
    return values.last()
}

fun MainActivity.nav() = navController(this, R.id.nav_host_fragment_content_main)

/** Waits until the main nav host shows [destination]. */
fun MainActivity.awaitDestination(destination: Int) =
    check(runUntil { nav().currentDestination?.id == destination }) { "not on ${resources.getResourceEntryName(destination)} but ${nav().currentDestination?.label}" }

/** The fragment the nav host [host] of [activity] shows. */
fun shownFragment(activity: androidx.fragment.app.FragmentActivity, host: Int): androidx.fragment.app.Fragment? =
    activity.supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment

fun <T : android.view.View> androidx.fragment.app.Fragment.find(id: Int): T = requireView().findViewById(id)

/** What a screen shows: the text of the view [id], or null when there is none on screen. */
fun android.app.Activity.textOf(id: Int): String? = findViewById<android.widget.TextView>(id)?.text?.toString()

/**
 * A setting as the app's table holds it. The repository's own reads store their default when there
 * is no row, in the background, so a test reading through them could write over a later choice.
 */
fun SettingRepository.stored(key: String): String? =
    runBlocking(Dispatchers.IO) { ReflectionHelpers.getField<SettingDao>(this@stored, "settingDao").loadByKeyNow(key)?.value }

/** No settings write is pending: each setter runs detached in the app's scope, as an async child. */
fun SettingRepository.noWritePending(): Boolean =
    ReflectionHelpers.getField<CoroutineScope>(this, "coroutineScope").coroutineContext.job.children.none { it is Deferred<*> }
