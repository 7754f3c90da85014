/*
 * Runs a started service that keeps an ongoing foreground notification up only while three
 * conditions hold: the feature toggle is enabled, the VPN reports the disconnected state, and the
 * user has not hidden it in settings. Each condition lives in a field with its own source: the VPN
 * state flow, FeatureToggleCollector, and the setting read in onStartCommand. Every update calls
 * showNotification, which checks all three again. onCreate must inject dependencies and build the
 * notification before those flows start, and onDestroy cancels them.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder

import androidx.core.graphics.drawable.IconCompat

import androidx.core.app.NotificationManagerCompat as c0_2
import androidx.core.app.NotificationCompat.Builder as w_2
import androidx.core.app.NotificationCompat.BigTextStyle as x_2

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.di.AlwaysNotifyComponent
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first

class AlwaysNotifyService : Service() {
    /**
     * Job collecting VPN state; cancelled and cleared in onDestroy.
     */
    private var disposer: Job? = null
    /**
     * Job collecting feature toggle 1; cancelled and cleared in onDestroy.
     */
    private var disposer2: Job? = null
    /**
     * Public so FeatureToggleCollector can write it; it starts false, so nothing is shown until a
     * toggle arrives with enabled set.
     */
    var isEnabled: Boolean = false

    @Inject
    lateinit var vpnService: VPNServiceInterface

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var coroutineScope: CoroutineScope

    private lateinit var notificationBuilder: w_2
    /**
     * Serves as the channel id and, through its hashCode, as the fixed foreground notification id,
     * so each startForeground call replaces the same notification.
     */
    private val NOTIFICATION_CHANNEL_ID = "vpn-service-info"
    private var notificationManager: c0_2? = null
    /**
     * Starts true, so until the first VPN state arrives the service acts as if disconnected.
     */
    private var isDisconnected = true
    private var isHide = false

    lateinit var alwaysNotifyComponent: AlwaysNotifyComponent

    @Synchronized
    fun showNotification() {
        coroutineScope.launch(Dispatchers.Main) {
            // All three conditions are required; if any fails, the service leaves the foreground
            // and removes the notification.
            if (isEnabled && isDisconnected && !isHide) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This runs on every show; creating a channel again with an existing id does
                    // not change the importance already set.
                    createNotificationChannel()
                }
                val notifyMessage = getString(if (isDisconnected) R.string.m_secure_your_wifi else R.string.m_secured_wifi)
                notificationBuilder.setContentText(notifyMessage)
                val priority = if (isDisconnected) Notification.PRIORITY_DEFAULT else Notification.PRIORITY_MIN

                if (priority != 0) {
                    // The methods are looked up by name. If one is absent, the notification is
                    // still posted; other reflection errors are reported to Crashlytics and then
                    // ignored.
                    try {
                        val builderClass: Class<w_2> = w_2::class.java
                        val setPriority: Method = builderClass.getMethod("setPriority", Int::class.javaPrimitiveType)
                        setPriority.invoke(notificationBuilder, priority)
                        val m: Method = w_2::class.java.getMethod("setUsesChronometer", Boolean::class.javaPrimitiveType)
                        m.invoke(notificationBuilder, true)
                    } catch (ignored: NoSuchMethodException) {
                        // Method does not exists, do nothing...
                    } catch (x: IllegalArgumentException) {
                        FirebaseCrashlytics.getInstance().log("event_code_25020")
                        FirebaseCrashlytics.getInstance().recordException(x)
                    } catch (e: InvocationTargetException) {
                        FirebaseCrashlytics.getInstance().log("event_code_25023")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (e: IllegalAccessException) {
                        FirebaseCrashlytics.getInstance().log("event_code_25024")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                // Failures here are logged to Crashlytics and swallowed, so the service keeps
                // running without a notification.
                try {
                    startForeground(
                        NOTIFICATION_CHANNEL_ID.hashCode(),
                        notificationBuilder.build()
                    )
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().log("event_code_25055")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else {

                stopForeground(true)
            }

        }
    }

    /**
     * Uses minimum importance, no lights and no badge, so the lasting notification stays quiet.
     */
    private fun createNotificationChannel() {
        val name = getString(R.string.channel_name_background)
        val descriptionText = getString(R.string.channel_description_background)
        val importance = NotificationManager.IMPORTANCE_MIN

        val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
        mChannel.description = descriptionText
        mChannel.enableLights(false)
        mChannel.setShowBadge(false)
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Returning null makes the service unbindable; it can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {

        // Injection must come first, because the lateinit scope, flows and repositories used below
        // would throw if read before this.
        alwaysNotifyComponent = (applicationContext as MyApplication).appComponent.alwaysNotifyComponent().create()
        alwaysNotifyComponent.inject(this)

        notificationManager = c0_2.from(this)
        // On O and newer the channel must exist and be named in the builder; older versions use
        // the builder without a channel.
        notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            w_2(this, NOTIFICATION_CHANNEL_ID)
        } else {
            w_2(this)
        }

        val intent = Intent(applicationContext, MainActivity::class.java)
        // to avoid recreated mainactivity
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // Request code 0 with FLAG_IMMUTABLE, so whoever fires the PendingIntent cannot change the
        // wrapped intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        notificationBuilder.setWhen(0)
        notificationBuilder.setStyle(x_2())
        // Repeated updates from state changes then refresh the text without alerting again, and
        // setOngoing keeps the user from swiping the notification away.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_app_notify))
        notificationBuilder.setContentIntent(pendingIntent)

        val icon = BitmapFactory.decodeResource(resources, R.drawable.notify_icon)
        notificationBuilder.setSmallIcon(IconCompat.createWithBitmap(icon))

        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
        notificationBuilder.setLocalOnly(true)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }


        // Each state maps to disconnected or not; flowOn moves upstream work to Default, while
        // showNotification still switches to Main.
        disposer = vpnService.state.onEach { it: HomeFragment.ConnectionState ->
            isDisconnected = it == HomeFragment.ConnectionState.disconnected
            showNotification()
        }.flowOn(Dispatchers.Default).launchIn(coroutineScope)
        disposer2 = coroutineScope.launch {
            // Collects toggle 1 for the life of the service; FeatureToggleCollector sets isEnabled
            // and checks the notification again on each emission.
            val featureToggleFlow = configRepository.getFeatureToggles(1)
            val collector = FeatureToggleCollector(this@AlwaysNotifyService)
            featureToggleFlow.collect(collector)
        }
    }



    /**
     * Cancels both collectors so VPN state and toggle emissions stop calling showNotification,
     * then removes the notification.
     */
    override fun onDestroy() {
        disposer?.cancel(null)
        disposer = null
        disposer2?.cancel(null)
        disposer2 = null
        stopForeground(true)
    }


    /**
     * Shows at once with the current isHide, then reads the first value of the hide setting on IO
     * and checks again; START_STICKY asks the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        coroutineScope.launch(Dispatchers.IO) {
            isHide = settingRepository.getBoolean(SettingKeys.HIDE_ALWAYS_NOTIFY, false).first()
            showNotification()
        }
        showNotification()
        return START_STICKY
    }

}
