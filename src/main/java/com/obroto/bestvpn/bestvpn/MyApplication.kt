/*
 * Sets up the application process: the ':app' process, or any process whose name cannot be read,
 * builds the dependency graph, injects services, starts analytics, copies bundled rule files and
 * creates notification channels, while every other process only sets simpleProcessInit and
 * returns. The component getters read appComponent and adsModule, so onCreate must have finished
 * first. The two OpenVPN status callbacks share one performance trace under the instance lock and
 * use it to time each connection.
 */
package com.obroto.bestvpn.bestvpn

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.e0_2
import androidx.appcompat.widget.f0_2
import androidx.lifecycle.LifecycleCoroutineScope

import ads.AdItem

import boot.DirectBootHelper

import channels.ChannelFactory

import com.google.firebase.perf.metrics.Trace
import com.obroto.bestvpn.bestvpn.di.ActivityCoroutineModule
import com.obroto.bestvpn.bestvpn.di.AdsModule
import com.obroto.bestvpn.bestvpn.di.AppComponent
import com.obroto.bestvpn.bestvpn.di.ContextModule
import com.obroto.bestvpn.bestvpn.di.DaggerAppComponent
import com.obroto.bestvpn.bestvpn.di.LoadingComponent
import com.obroto.bestvpn.bestvpn.di.MainActivityComponent
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.services.WGConnectionService
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import core.ActivityIntentFactory
import s4.b_2 as Instance
import core.LogTree

import de.ixvetix.openvpn.core.ICSOpenVPNApplication
import de.ixvetix.openvpn.core.OpenVPNConnectStatus

import nativeads.AdMobNativeAd

import notification.ChannelCleanup
import notification.TransproxyChannel

import com.google.firebase.perf.FirebasePerformance

import process.ProcessDeathSource

import z4.a_2 as AppStore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException

import javax.inject.Inject

import timber.log.Timber

class MyApplication : ICSOpenVPNApplication(), OpenVPNConnectStatus {

	private val TAG = "MyApplication"

	/**
	 * Set when this process skipped the full setup, so onTerminate leaves the never-injected
	 * loaders alone.
	 */
	private var simpleProcessInit: Boolean = false

	@Inject
	lateinit var logService: LogService

	@Inject
	lateinit var vpnService: VPNServiceInterface
	/**
	 * Holds the connection service passed in through setWGService; it stays null until then.
	 */
	private var service: WGConnectionService? = null

	@Inject
	lateinit var appOpenManager: AppOpenManager

	@Inject
	lateinit var adsLoader: AdsLoader<AdItem>

	@Inject
	lateinit var nativeAdsLoader: AdsLoader<AdMobNativeAd>

	/**
	 * Assigned only on the full-setup path in onCreate; reading it in other processes throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var adsModule: AdsModule
	lateinit var appComponent: AppComponent

	override fun onCreate() {
		super.onCreate()
		// only the ":app" process runs the full initialisation
		try {
			var processName = this.getProcessName2()
			// Keeps the suffix after the package name, e.g.
			// "com.obroto.bestvpn.bestvpn:app" becomes ":app". The main process name is
			// the package name alone, stays unchanged and takes the short path.
			if (processName.length > packageName.length) {
				processName = processName.substring(packageName.length)
			}
			if (processName != ":app") {
				this.simpleProcessInit = true
				return
			}
		} catch (e: RuntimeException) {
			// If the process name cannot be read, the error is logged and the full setup still
			// runs, the same as for ':app'.
			Log.e(TAG, e.message ?: "")
			e.printStackTrace()
		}
		// This one AdsModule goes to the app component here and to every loading and main activity
		// component later, so all of them share one AdsGlobalObj.
		this.adsModule = AdsModule(AdsGlobalObj())
		this.appComponent = DaggerAppComponent.builder()
			.contextModule(ContextModule(this))
			.adsModule(adsModule)
			.build()
		val configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
		var config: YandexMetricaConfig = configBuilder.build()
		YandexMetrica.activate(this.applicationContext, config)
		YandexMetrica.enableActivityAutoTracking(this)
		// Injection fills the @Inject fields, and logService is used on the next line, so this
		// call must come first.
		appComponent.inject(this)
		logService.logEvent("app_created")
		Instance.app = this
		Instance.main = ActivityIntentFactory(MainActivity::class)
		if (Build.VERSION.SDK_INT >= 24) {
			ProcessDeathSource.attach(Instance.application, this)
			// On API 24 and above, a leftover user rule file has its text written to the file
			// returned for 'custom-rules-user' and is then deleted, so the move runs only once.
			val acl = File(this.noBackupFilesDir, "custom-rules-user" + ".acl")
			if (acl.canRead()) {
				com.github.shadowsocks.acl.a_2.a_3.a("custom-rules-user").writeText(acl.readText())
				acl.delete()
			}
		}
		System.setProperty("kotlinx.coroutines.debug", "on")
		wa.f.h(Instance.application)
		// register the log tree (Timber.plant refuses the forest itself)
		val tree: Timber.Tree = LogTree()
		Timber.plant(tree)
		if (Build.VERSION.SDK_INT >= 24 && AppStore.isDeviceEncrypted && Instance.userManager.isUserUnlocked) {
			DirectBootHelper.onUserUnlocked()
		}
		// copy the bundled ACL files again after the app has been updated
		if ((AppStore.keyValues.pairs.get("assetUpdateTime")?.a() ?: -1L) != Instance.packageInfo.lastUpdateTime) {
			val assetManager = assets
			try {
				val files = assetManager.list("acl")!!
				var index = 0
				val count = files.size
				while (index < count) {
					val file = files[index]
					// Each asset under acl is copied by name into noBackupFilesDir and replaces
					// any file of the same name; use closes both streams even if the copy fails.
					assetManager.open("acl/$file").use { input ->
						FileOutputStream(
							File(
								Instance.application.noBackupFilesDir,
								file
							)
						)
							.use { output -> input.copyTo(output, 8192) }
					}
					++index
				}
			} catch (e: IOException) {
				// An IOException stops the remaining copies, but the update time below is still
				// stored, so the copy is not tried again until the next app update.
				Timber.w(e)
			}
			AppStore.keyValues.putLong("assetUpdateTime", Instance.packageInfo.lastUpdateTime)
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val manager = Instance.notificationManager
			ChannelFactory.prepare()
			// The VPN channel gets minimum importance on API 28 and above and low importance below
			// that.
			val vpnChannel = e0_2.f(
				Instance.context.getText(R.string.service_vpn),
				if (Build.VERSION.SDK_INT >= 28) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW
			)
			ChannelFactory.prepare()
			val proxyChannel = f0_2.b(Instance.context.getText(R.string.service_proxy))
			ChannelFactory.prepare()
			val transproxyChannel = TransproxyChannel.create(Instance.context.getText(R.string.service_transproxy))
			ChannelFactory.prepare()
			val subscriptionChannel = ChannelFactory.subscriptionChannel(Instance.context.getText(R.string.service_subscription))
			// Creating a channel whose ID already exists updates its name instead of adding
			// another, so running this on every start does not duplicate channels.
			manager.createNotificationChannels(listOf(vpnChannel, proxyChannel, transproxyChannel, subscriptionChannel))
			ChannelCleanup.update(Instance.notificationManager)
		}
		vpnService.state

	}

	override fun onTerminate() {
		// Android does not call onTerminate on production devices, so this cleanup runs only in
		// emulated processes.
		if (!this.simpleProcessInit) {
			logService.analyticLog("app_terminated", Bundle())
			adsLoader.destroy()
			nativeAdsLoader.destroy()
		}
		super.onTerminate()
	}


	private var connectTrace: Trace? = null
	/**
	 * Both callbacks lock this instance, so starting and stopping the shared trace cannot overlap
	 * across threads.
	 */
	@Synchronized
	override fun openVPNConnected() {
		// A second connected callback with no disconnect between them reuses the running trace and
		// calls start on it again.
		if (connectTrace == null) {
			// Created afresh for each connect, since a stopped trace cannot be started again.
			connectTrace = FirebasePerformance.getInstance().newTrace("app_openvpn_connect_duration")
		}
		connectTrace?.start()
	}

	@Synchronized
	override fun openVPNNotConnected() {
		// With no trace in progress, this only leaves the field null.
		connectTrace?.stop()
		connectTrace = null
	}

	/**
	 * Builds a new loading component on each call.
	 */
	fun getLoadingActivityComponent(): LoadingComponent {
		return appComponent.loadingComponent()
			.create(adsModule)
	}

	/**
	 * The activity's lifecycle scope is wrapped in ActivityCoroutineModule so objects built by
	 * this component can use it; each call builds a new component.
	 */
	fun getMainActivityComponent(lifecycleScope: LifecycleCoroutineScope): MainActivityComponent {
		return appComponent.mainActivityComponent()
			.create(ActivityCoroutineModule(lifecycleScope), adsModule)
	}

	fun getWGService(): WGConnectionService? {
		return service
	}

	fun setWGService(value: WGConnectionService?) {
		service = value
	}

	/**
	 * On API 28 and above, Application.getProcessName gives the name; below that, the hidden
	 * ActivityThread.currentProcessName is called by reflection, and each reflection failure is
	 * rethrown as a RuntimeException, which onCreate catches.
	 */
	fun getProcessName2(): String {
		var currentProcessName: String
		if (Build.VERSION.SDK_INT >= 28) {
			currentProcessName = Application.getProcessName()
			return currentProcessName
		} else {
			try {
				val clazz = Class.forName("android.app.ActivityThread")
				val method = clazz.getDeclaredMethod("currentProcessName")
				// The static method is called with a null receiver. A null result makes the cast
				// throw an exception that is not wrapped here, but it is still a RuntimeException,
				// so onCreate's handler catches it.
				var result = method.invoke(null) as String
				return result
			} catch (e: ClassNotFoundException) {
				throw RuntimeException(e)
			} catch (e: NoSuchMethodException) {
				throw RuntimeException(e)
			} catch (e: IllegalAccessException) {
				throw RuntimeException(e)
			} catch (e: InvocationTargetException) {
				throw RuntimeException(e)
			}
		}
	}


}
