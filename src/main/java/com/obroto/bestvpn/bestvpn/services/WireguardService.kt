/*
 * Adapts a WireGuard tunnel to the app's VPN service interface, handing the tunnel's state, text,
 * remote IP, duration and byte flows straight through. Connecting emits a connecting state, then
 * asks VpnService for permission: if a grant is needed it launches GrantPermissionsActivity with a
 * request code, otherwise it calls onActivityResult at once with RESULT_OK. An accepted
 * START_PROFILE_EMBEDDED result starts WGConnectionService, and a refused one resets the state to
 * disconnected. Disconnecting goes through the WG service held by MyApplication, or emits
 * disconnected itself when there is none. init does its setup only on the first call.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.utils.AppFlavors
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel
import crypto.TunnelTest
import de.ixvetix.openvpn.api.GrantPermissionsActivity
import java.security.GeneralSecurityException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class WireguardService (
    private val context: Context,
    private val logService: LogService,
    private val tunnel: WireguardTunnel,
    private val coroutineScope: CoroutineScope,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : VPNServiceInterface {

    /**
     * Set on the first init call and never cleared, so later calls neither emit disconnected again
     * nor re-run TunnelTest.initialize.
     */
    private var isInitialized: Boolean = false

    val START_SERVICE: String = "de.srcovpn.openvpn.START_SERVICE"

    /**
     * These flows are the tunnel's own and are also emitted into here, so collectors of state and
     * stateText see updates from both this class and the tunnel.
     */
    private val stateSource = tunnel.connectState
    private val stateTextSource = tunnel.connectStateText

    override val state: Flow<HomeFragment.ConnectionState>
        get() = stateSource

    override val stateText: Flow<String>
        get() = stateTextSource

    override val remoteIP: Flow<String> = tunnel.remoteIP
    override val connectDuration: Flow<Long> = tunnel.connectDuration
    override val connectBytes: Flow<VPNServiceInterface.ConnectBytes> = tunnel.connectBytes

    enum class Errors {
        CONNECT_ERROR,
        NETWORK_ERROR
    }

    /**
     * Dependencies are injected on every broadcast, and the work is posted to the main thread.
     */
    class IntentReceiver : BroadcastReceiver() {
        @Inject
        lateinit var vpnService: WireguardService
        @Inject
        lateinit var appExecutors: AppExecutors

        /**
         * The cast throws ClassCastException unless the receiving context is MyApplication.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            (context as MyApplication).appComponent.inject(this)

            appExecutors.mainThread().execute {

                if (intent == null)
                    return@execute

                val action = intent.action ?: return@execute

                // All three recognised actions match branches with empty bodies, so no broadcast
                // changes the tunnel here.
                when (action) {

                    "com.wireguard.android.action.REFRESH_TUNNEL_STATES" -> {

                    }

                    "com.wireguard.android.action.SET_TUNNEL_UP" -> {

                    }

                    "com.wireguard.android.action.SET_TUNNEL_DOWN" -> {

                    }
                }
            }
        }
    }

    override fun init(activity: Activity) {
        if(isInitialized){
            return
        }
        isInitialized = true
        // Runs off the calling thread. A GeneralSecurityException is only printed, and
        // isInitialized stays true, so a later init will not retry.
        coroutineScope.launch(networkDispatcher) {
            stateSource.emit(HomeFragment.ConnectionState.disconnected)
            try {
                TunnelTest.initialize()
            } catch (ex: GeneralSecurityException) {
                ex.printStackTrace()
            }
        }
    }

    override fun bindService(mainActivity: MainActivity) {
    }

    override fun unbindService(mainActivity: MainActivity) {
    }

    override fun connect(activity: MainActivity) {
        // Launched asynchronously, so these emits can land after prepareStartProfile below has
        // already run synchronously.
        coroutineScope.launch(defaultDispatcher) {
            stateSource.emit(HomeFragment.ConnectionState.connecting)
            stateTextSource.emit("connecting...")
        }

        logService.analyticLog("connect_started", Bundle())

        try {
            prepareStartProfile(activity, START_PROFILE_EMBEDDED)
        } catch (error: RemoteException) {
            val errorBundle = Bundle()
            errorBundle.putString("error", error.message)
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25021")
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * Only updates the UI state and text; no tunnel or service is touched.
     */
    override fun initConnect() {
        coroutineScope.launch(defaultDispatcher) {
            stateSource.emit(HomeFragment.ConnectionState.connecting)
            stateTextSource.emit("connecting...")
        }
    }

    override fun initDisconnect() {
        coroutineScope.launch(defaultDispatcher) {
            stateSource.emit(HomeFragment.ConnectionState.disconnecting)
            stateTextSource.emit("disconnecting...")
        }
    }

    /**
     * Read when WGConnectionService is started, and it takes effect only when the build flavour
     * also enables wstunnel.
     */
    var useWSTun:Boolean = false
    override fun disconnect() {
        logService.analyticLog("disconnect_started", Bundle())
        // When context is not MyApplication, only the analytic event is logged.
        if (context is MyApplication) {
            // With no WG service to report the change, disconnected is emitted here directly.
            if (context.getWGService() == null) {
                coroutineScope.launch(defaultDispatcher) {
                    stateSource.emit(HomeFragment.ConnectionState.disconnected)
                    stateTextSource.emit("disconnected")
                }

            }

            context.getWGService()?.disconnect()

        }
    }

    // ****  Private functions

    @Throws(RemoteException::class)
    private fun prepareStartProfile(activity: MainActivity, requestCode: Int) {
        var intent: Intent? = null
        try {
            // Returns null when the app already holds VPN permission, and an Intent when the user
            // must still grant it.
            intent = VpnService.prepare(context)
        } catch (ex:Exception){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25022")
            FirebaseCrashlytics.getInstance().recordException(ex)
            // A failure here aborts the connect attempt and leaves the state disconnected with an
            // explanatory text.
            coroutineScope.launch(defaultDispatcher) {
                stateSource.emit(HomeFragment.ConnectionState.disconnected)
                stateTextSource.emit("failed to get permission")
            }
            return
        }
        if (intent != null) {
            logService.analyticLog("connect_show_permision_dialog", Bundle())

            // Its result comes back through MainActivity to onActivityResult with the same
            // requestCode.
            val intentStartActivity = Intent(context, GrantPermissionsActivity::class.java)



            try {
                activity.startActivityForResult(intentStartActivity, requestCode)
            } catch (ex: Exception) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25005")
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        } else {
            // Permission is already held, so the dialog is skipped and success is simulated; with
            // START_PROFILE_EMBEDDED (2) this leads straight to startEmbeddedProfile.
            onActivityResult(activity, requestCode, Activity.RESULT_OK, null)
        }
    }

    private fun startEmbeddedProfile() {
        val startServiceIntent = Intent(context, WGConnectionService::class.java)

        // The extra is added only when both conditions hold; otherwise the service starts without
        // it.
        if (AppFlavors.wstunEnabled() && useWSTun) {
            startServiceIntent.putExtra("use_wstunnel", true)
        }

        // SecurityException and IllegalStateException from startService are printed and recorded
        // but not rethrown.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startService(startServiceIntent)
            } else {
                context.startService(startServiceIntent)
            }
        } catch (ise: SecurityException) {
            ise.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25006")
            FirebaseCrashlytics.getInstance().recordException(ise)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25007")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override suspend fun extendVPNConnect(activity: Activity) {

    }

    override fun fixConnection() {

    }

    override fun onActivityResult(activity: MainActivity,
                                  requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // A refused permission resets the state emitted by connect to disconnected. Results of
        // other requests, which MainActivity passes on too, are ignored.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                START_PROFILE_EMBEDDED -> startEmbeddedProfile()
                // A granted ICS_OPENVPN_PERMISSION (7) runs connect again, which re-emits
                // connecting and repeats the permission check.
                ICS_OPENVPN_PERMISSION -> connect(activity)
            }
        } else if (requestCode == START_PROFILE_EMBEDDED || requestCode == ICS_OPENVPN_PERMISSION) {
            coroutineScope.launch(defaultDispatcher) {
                stateSource.emit(HomeFragment.ConnectionState.disconnected)
                stateTextSource.emit("disconnected")
            }
        }
    }

    /**
     * onActivityResult starts the profile on any RESULT_OK carrying code 2 and reconnects on code
     * 7, so other requests forwarded by MainActivity must use different codes.
     */
    companion object {
        const val ICS_OPENVPN_PERMISSION = 7
        const val START_PROFILE_EMBEDDED = 2
        const val START_PROFILE_BYUUID = 3
        const val MSG_UPDATE_STATE = 0
    }
}
