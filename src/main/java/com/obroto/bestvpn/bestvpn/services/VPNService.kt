/*
 * Runs an OpenVPN tunnel for the app UI. It listens to VpnStatus state, byte-count and duration
 * callbacks and republishes them as StateFlows that the UI collects. A connect runs through
 * connect, then prepareStartProfile for VPN consent, then onActivityResult, then
 * startEmbeddedProfile. That last step fetches a config from the location repository, or falls
 * back to the stored certificate config on I/O or HTTP errors, and passes it to startVPN, which
 * parses it, can reroute it through a local WebSocket tunnel, and launches it via startProfile.
 * init must run first, because it registers the listeners and creates the ServiceConnection that
 * bindService needs; mService, set once the bound service connects, gates connect and disconnect.
 * Flags such as useWSTun, isDisconnecting and the stored activity are shared between these paths
 * and the status callbacks.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import de.ixvetix.openvpn.VpnProfile
import de.ixvetix.openvpn.api.GrantPermissionsActivity
import de.ixvetix.openvpn.core.ConfigParser
import de.ixvetix.openvpn.core.ConnectionStatus
import de.ixvetix.openvpn.core.IOpenVPNServiceInternal
import de.ixvetix.openvpn.core.OpenVPNService
import de.ixvetix.openvpn.core.ProfileManager
import de.ixvetix.openvpn.core.VPNLaunchHelper
import de.ixvetix.openvpn.core.VpnStatus
import wstunnel.WsTunnel
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/**
 * Implements the three VpnStatus listener interfaces so init can register this instance directly;
 * each callback only launches a coroutine that emits to a flow and returns at once.
 */
class VPNService(
    private val locationRepository: ConnectLocationRepository,
    private val settingRepository: SettingDatastoreRepository,
    val context: Context,
    private val appExecutors: AppExecutors,
    private val logService: LogService,
    private val configRepository: ConfigDatastoreRepository,
    val coroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @NetworkDispatcher val networkDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val limitDialogService: LimitDialogService
) : VPNServiceInterface, VpnStatus.StateListener, VpnStatus.ByteCountListener,
    VpnStatus.DurationListener {
    /**
     * connect passes START_PROFILE_EMBEDDED to prepareStartProfile, which reuses it both as the
     * consent activity's request code and for its direct onActivityResult call, so both routes
     * meet in the same branch.
     */
    companion object {
        const val ICS_OPENVPN_PERMISSION = 7
        const val MSG_UPDATE_STATE = 0
        const val START_PROFILE_EMBEDDED = 2
        const val START_PROFILE_BYUUID = 3
    }

    /**
     * Set by connect and read by updateState, which uses it to offer the limit dialog once
     * connected and to restart the embedded profile after an authentication failure; it stays null
     * until the first connect.
     */
    private var activity: MainActivity? = null

    /**
     * Binder proxy to the OpenVPN service, assigned in onServiceConnected and cleared when the
     * service process dies; while it is null, prepareStartProfile and disconnect return without
     * doing anything.
     */
    private var mService: IOpenVPNServiceInternal? = null
    /**
     * Created once in init and dereferenced with !! by bindService and unbindService, so both must
     * only be called after init.
     */
    private var mConnection: ServiceConnection? = null

    /**
     * Backing StateFlows exposed read-only through the properties below; each holds its latest
     * value for new collectors, and emitting a value equal to the current one does not notify
     * collectors again.
     */
    private val _state = MutableStateFlow(HomeFragment.ConnectionState.disconnected)
    private val _stateText = MutableStateFlow("diconnected")
    private val _remoteIP = MutableStateFlow("")
    private val _connectDuration = MutableStateFlow(0L)
    private val _connectBytes = MutableStateFlow(VPNServiceInterface.ConnectBytes())

    override val state: Flow<HomeFragment.ConnectionState>
        get() = _state
    override val stateText: Flow<String>
        get() = _stateText
    override val remoteIP: Flow<String>
        get() = _remoteIP
    override val connectDuration: Flow<Long>
        get() = _connectDuration
    override val connectBytes: Flow<VPNServiceInterface.ConnectBytes>
    get() = _connectBytes

    /**
     * Guards init, so listeners are registered and the ServiceConnection is created only once per
     * instance.
     */
    private var isInitialized = false

    private var useReserv = false
    /**
     * When true, startEmbeddedProfile asks for the WebSocket-tunnel config and startVPN points the
     * profile at the local tunnel endpoint.
     */
    private var useWSTun = false

    /**
     * initWSTun stops any previous instance before creating a new one; updateState stops it once
     * the VPN reports down after a disconnect.
     */
    private var wsTunnel: WsTunnel? = null

    /**
     * beforeConnectTrace times connect up to the hand-off to startVPN or the failure; connectTrace
     * times startProfile up to the connected or down state.
     */
    private var beforeConnectTrace: Trace? = null
    private var connectTrace: Trace? = null

    /**
     * Set by disconnect and cleared by initWSTun or after updateState sees the VPN down; while
     * true, NONETWORK and NOTCONNECTED are published as disconnected instead of connecting.
     */
    private var isDisconnecting = false

    fun setUseWSTun(value: Boolean) {
        useWSTun = value
    }

    /**
     * Holds delayed WebSocket tunnel restarts; a cancelled Timer refuses new tasks, so disconnect
     * replaces it after cancelling.
     */
    private var sheduler = Timer()

    override fun fixConnection() {
        useReserv = true
    }

    override fun init(activity: Activity) {
        if(isInitialized) return
        isInitialized = true
        // The reset is emitted in a coroutine, so collectors may see it only after init has
        // returned.
        coroutineScope.launch(defaultDispatcher){
            _state.emit(HomeFragment.ConnectionState.disconnected)
            _remoteIP.emit("")
            _connectDuration.emit(0)
            _connectBytes.emit(VPNServiceInterface.ConnectBytes())
        }

        // Registering makes the OpenVPN core call updateState, updateByteCount and updateDuration
        // on this object.
        OpenVPNService.initCrypt()
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        VpnStatus.addDurationListener(this)

        // The binder exists only after bindService succeeds and the system calls
        // onServiceConnected; until then mService stays null.
        mConnection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                mService = IOpenVPNServiceInternal.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(className: ComponentName) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                mService = null
            }
        }
    }

    override fun connect(activity: MainActivity) {
        // Connecting is shown at once; prepareStartProfile and onActivityResult set it back to
        // disconnected if consent fails or is refused.
        coroutineScope.launch(Dispatchers.IO){
            _state.emit(HomeFragment.ConnectionState.connecting)
        }

        // Stored for the status callbacks, which run later and have no activity of their own.
        this.activity = activity

        OpenVPNService.setNotificationActivityClass(
            MainActivity::class.java
        )

        logService.analyticLog("connect_started", Bundle())
        // A stopped trace cannot be started again, so each connect times a new one.
        beforeConnectTrace = FirebasePerformance.getInstance().newTrace("vpn_before_connect")
        beforeConnectTrace?.start()
        // If the service is not yet bound, prepareStartProfile returns at once and nothing else
        // happens here.
        try {
            val startProfile = START_PROFILE_EMBEDDED

            prepareStartProfile(activity, startProfile)
        } catch (e: RemoteException) {
            Bundle().apply {
                putString("error", e.message)
            }
            e.printStackTrace()
            beforeConnectTrace?.stop()

            FirebaseCrashlytics.getInstance().log("event_code_25030")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun disconnect() {
        // With no bound service there is nothing to stop, so the call returns and isDisconnecting
        // keeps its previous value.
        if(mService ==null) {
            return
        }

        logService.analyticLog("disconnect_started", Bundle())

        try {
            // Set before stopVPN so the NOTCONNECTED state this stop produces is treated as a user
            // disconnect, not as a drop to reconnect from.
            isDisconnecting = true
            mService!!.stopVPN(false)
            // Cancelling drops any pending initWSTun restart so the tunnel is no longer revived; a
            // new Timer is needed because scheduling on a cancelled one throws.
            sheduler.purge()
            sheduler.cancel()
            sheduler = Timer()
        } catch (e: RemoteException) {
            e.printStackTrace()
            Bundle().apply {
                putString("message", e.message)
            }.also {
                logService.analyticLog("disconnect_failed", it)
            }
            FirebaseCrashlytics.getInstance().log("event_code_25031")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Only moves the published state ahead of the real connect; nothing is started here.
     */
    override fun initConnect() {
        coroutineScope.launch(Dispatchers.IO){
            _state.emit(HomeFragment.ConnectionState.connecting)
        }
    }

    /**
     * Only moves the published state ahead of the real disconnect; nothing is stopped here.
     */
    override fun initDisconnect() {
        coroutineScope.launch(Dispatchers.IO){
            _state.emit(HomeFragment.ConnectionState.disconnecting)
        }
    }

    /**
     * Starts a WebSocket tunnel to the saved server ip and port with local port 43874, the port
     * startVPN writes into the profile together with host 127.0.0.1.
     */
    fun initWSTun(ip: String, port: String) {
        // Each start or timed restart clears the flag, so a later NOTCONNECTED again counts as a
        // drop rather than a user disconnect.
        isDisconnecting = false
        // Stopping the previous instance first keeps at most one tunnel held by this service.
        wsTunnel?.stop()
        wsTunnel = WsTunnel(context, ip, port, "43874", { state, msg ->
            when(state){
                "disconnected" -> {
                    Bundle().also {
                        logService.analyticLog("wstunnel_disconnected", it)
                    }
                    // A tunnel drop schedules a restart with the same ip and port after 1000 ms;
                    // restarts repeat until disconnect cancels the timer.
                    sheduler.schedule(1000) {
                        initWSTun(ip, port)
                    }
                }

                "connecting" -> {
                    Bundle().apply {
                        putString("server_host", msg)
                    }.also {
                        logService.analyticLog("wstunnel_connecting", it)
                    }
                }

                "wait_connecting" -> {
                    Bundle().apply {
                        putString("listen", msg)
                    }.also {
                        logService.analyticLog("wstunnel_connecting", it)
                    }
                }

                "connected" -> {
                    logService.analyticLog("wstunnel_connected", Bundle())
                }

                "error" -> {
                    Bundle().apply {
                        putString("error", msg)
                    }.also {
                        logService.analyticLog("wstunnel_error", it)
                    }

                    // Only error messages starting with this exact, case-sensitive prefix stop the
                    // whole VPN; other errors are only logged.
                    if(msg.startsWith("ERROR :: ", false)) {
                        coroutineScope.launch(networkDispatcher) {
                            disconnect()
                        }
                    }
                }
            }
        })
        // The tunnel runs on its own named thread, and the instance keeps a reference to that
        // thread.
        val wsCTread = Thread(wsTunnel!!, "WSTunnelThread")
        wsTunnel?.thread = wsCTread
        wsCTread.start()

    }

    /**
     * Parses and checks the config synchronously, turning every parse, I/O, security or argument
     * failure into a RemoteException for the caller, then launches the profile in a coroutine.
     */
    @Throws(RemoteException::class)
    fun startVPN(inlineConfig: String) {
        var ip = ""
        var port = ""
        lateinit var vp: VpnProfile

        val cp = ConfigParser()

        try {
            cp.parseConfig(inlineConfig, GlobalConst.ckString, GlobalConst.caBytes)
            vp = cp.convertProfile() // Analysiere Konfig
            vp.mName = "Simple VPN Pro"


            if(useWSTun) {
                vp.mServerPort = "43874"
                vp.mConnections[0].let { it ->
                    ip = it.mServerName
                    port = it.mServerPort
                    it.mServerPort = "43874"
                    it.mServerName = "127.0.0.1"
                    for(i in vp.mConnections.size - 1 downTo 0){
                    }

                    // fill puts this same rewritten connection object into every slot, so all
                    // entries share the one local endpoint.
                    vp.mConnections.fill(it)
                }
            }

            // checkProfile runs again to fetch the message; any result other than no_error_found
            // aborts with that localized text.
            if (vp.checkProfile(context) != R.string.no_error_found) {
                throw RemoteException(context.getString(vp.checkProfile(context)))
            }

            // The app list must be set on vp before it is stored and launched, because
            // startProfile launches this same object.
            setAllowedApps(vp)
            ProfileManager.setTemporaryProfile(context, vp)
        } catch (e: IOException) {
            throw RemoteException(e.message)
        }
        catch (e: ConfigParser.ConfigParseError) {
            FirebaseCrashlytics.getInstance().log("event_code_25033")
            FirebaseCrashlytics.getInstance().recordException(e)
            throw RemoteException(e.message)
        }
        catch (e: GeneralSecurityException) {
            FirebaseCrashlytics.getInstance().log("event_code_25034")
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("app", "fail")

            logService.analyticLog("connect_general_security_exception", Bundle())

            throw RemoteException(e.message)
        }
        catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().log("event_code_25034")
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("app", "fail")
            logService.analyticLog("connect_general_security_exception", Bundle())

            throw RemoteException(e.message)
        }

        // startVPN returns before the VPN starts, so exceptions thrown inside this coroutine do
        // not reach its callers.
        coroutineScope.launch(networkDispatcher) {
            if (useWSTun) {
                initWSTun(ip, port)
            }
            startProfile(vp)
        }
    }

    @Throws(RemoteException::class)
    private fun prepareStartProfile(activity: MainActivity, requestCode: Int) {
        // Without a bound service no consent check is made and the state stays connecting.
        if (mService == null) return
        var requestpermission: Intent? = null
        try {
            // VpnService.prepare returns an intent when user consent is still needed; if it
            // throws, the attempt ends disconnected.
            requestpermission = VpnService.prepare(context)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25003")
            FirebaseCrashlytics.getInstance().recordException(e)
            coroutineScope.launch(defaultDispatcher) {
                _state.emit(HomeFragment.ConnectionState.disconnected)
            }
            return
        }

        // A null result from VpnService.prepare means permission is already held, so the embedded
        // profile starts at once.
        if (requestpermission == null) {
            onActivityResult(activity, requestCode, Activity.RESULT_OK, null)
        } else {
            logService.analyticLog("connect_show_permision_dialog", Bundle())
            // Consent is asked through GrantPermissionsActivity with the same request code, so its
            // result is expected to reach onActivityResult under START_PROFILE_EMBEDDED.
            val intent = Intent(context, GrantPermissionsActivity::class.java)
            try {
                // If the activity cannot be started, the failure is only recorded and the state
                // stays connecting.
                activity.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25004")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun setConnectedVPN(uuid: String) {
        return  }

    override fun updateState(
        stateString: String,
        logmessage: String,
        localizedResId: Int,
        level: ConnectionStatus,
        intent: Intent?,
        remoteIp: String
    ) {
        // Every update also publishes remoteIp, even when it is empty.
        coroutineScope.launch(defaultDispatcher){
            _remoteIP.emit(remoteIp)
            when(level){
                // Reaching connected ends the connect trace and, when connect has stored an
                // activity, offers the limit-extension dialog.
                ConnectionStatus.LEVEL_CONNECTED -> {
                    _state.emit(HomeFragment.ConnectionState.connected)
                    connectTrace?.stop()

                    activity?.apply {
                        showLimitExtendDialog(this)
                    }
                }
                // Auth failure keeps showing connecting and fetches a fresh config through
                // startEmbeddedProfile, so each such failure starts another attempt.
                ConnectionStatus.LEVEL_AUTH_FAILED -> {
                    _state.emit(HomeFragment.ConnectionState.connecting)

                    logService.analyticLog("connect_vpn_auth_fail", Bundle())

                    if (activity != null)
                        waitConfigAndStartEmbeddedProfile(0) {
                            startEmbeddedProfile(activity!!)
                        }
                }
                ConnectionStatus.LEVEL_NONETWORK, ConnectionStatus.LEVEL_NOTCONNECTED -> {
                    // After disconnect set the flag, NOTCONNECTED publishes disconnected, stops
                    // the tunnel and trace and clears the flag; the same level without a requested
                    // disconnect, such as network loss while connected, publishes connecting.
                    if(isDisconnecting|| _state.value == HomeFragment.ConnectionState.disconnected){
                        _state.emit(HomeFragment.ConnectionState.disconnected)
                        try {
                            wsTunnel?.stop()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        connectTrace?.stop()
                        // The flag is cleared on the main dispatcher, not on the default one
                        // running this callback.
                        coroutineScope.launch(mainDispatcher){
                            isDisconnecting = false
                        }
                    }else{
                        _state.emit(HomeFragment.ConnectionState.connecting)
                    }
                }
                else -> {
                    // Every other level, intermediate ones included, is shown as connecting.
                    _state.emit(HomeFragment.ConnectionState.connecting)
                }
            }
        }

    }

    override fun updateByteCount(bytesIn: Long, bytesOut: Long, diffIn: Long, diffOut: Long) {
        coroutineScope.launch(defaultDispatcher){
            _connectBytes.emit(VPNServiceInterface.ConnectBytes(bytesIn, bytesOut, diffIn, diffOut))
        }
    }

    override fun updateDuration(duration: Long) {
        coroutineScope.launch(defaultDispatcher){
            _connectDuration.emit(duration)
        }
    }

    override fun onActivityResult(
        activity: MainActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ){

        // START_PROFILE_EMBEDDED goes on to fetch and start the config; ICS_OPENVPN_PERMISSION
        // runs connect again, which repeats the consent check.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                START_PROFILE_EMBEDDED -> {
                    waitConfigAndStartEmbeddedProfile(0) {
                        startEmbeddedProfile(activity)
                    }

                }
                START_PROFILE_BYUUID -> {
                }
                ICS_OPENVPN_PERMISSION -> connect(activity)
                else -> {}
            }
        } else if (requestCode == START_PROFILE_EMBEDDED || requestCode == ICS_OPENVPN_PERMISSION) {
            // A refused permission resets the connecting state that connect emitted.
            coroutineScope.launch(defaultDispatcher) {
                _state.emit(HomeFragment.ConnectionState.disconnected)
            }
        }

    }

    /**
     * Both dialogs extend the limit through mService!!, so the service must still be bound when
     * the user picks an option; extendVPNConnect waits for binding before calling the second one.
     */
    private suspend fun showLimitExtendDialog(activity: Activity){
        limitDialogService.showLimitExtendDialog(activity, {
            mService!!.extendDurationLimit(it)
        })
    }

    private suspend fun showLimitExtendedDialog(activity: Activity){
        limitDialogService.showLimitExtendedDialog(activity, {
            mService!!.extendDurationLimit(it)
        })
    }

    /**
     * Runs the block on the network dispatcher without waiting; return@authAndRun inside the block
     * leaves only the block.
     */
    private fun authAndRun(listener:suspend ()->Unit){
        coroutineScope.launch(networkDispatcher) {
            listener()
        }
    }

    private fun startEmbeddedProfile(activity: MainActivity) {
        authAndRun {
            _state.emit(HomeFragment.ConnectionState.connecting)

            //FIX PERMISION

            val prefs: SharedPreferences =
                activity.getSharedPreferences("com.obroto.bestvpn.bestvpn", 0)

            // Records in the named preferences that consent was granted; once true it is not
            // written again.
            val ispermision = prefs.getBoolean("vpn_permision_granted", false)
            if (!ispermision) {
                prefs.edit().putBoolean("vpn_permision_granted", true).apply()
            }
            ///FIX END

            val getConfigResult = try {
                // Premium is true when PREMIUM_EXPIRES is later than now, which picks "vip",
                // otherwise "list"; with the default expiry 0 the result is "list". The location
                // id defaults to 1 and is narrowed to Int.
                val isPremiumEnabled = isPremiumEnabled().first()

                val reserv = if (isPremiumEnabled) "vip" else "list"
                val currentLocationId = settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1).first()

                if (useWSTun) {
                    locationRepository.getConnectConfigWSTun(
                        currentLocationId.toInt(), reserv
                    )
                } else {
                    locationRepository.getConnectConfig(
                        currentLocationId.toInt(), reserv
                    )
                }
            } catch (e: IOException) {

                logService.analyticLog("connect_get_config_fail",
                    Bundle().apply {
                        putString("message", e.message)
                    })

                val mainConfig = configRepository.getConfigCert().first()

                if (mainConfig.isNullOrEmpty()) {
                    // Null and empty both end disconnected; only the empty case also stops
                    // beforeConnectTrace.
                    if (mainConfig == null) {
                        withContext(mainDispatcher) {
                            _state.emit(HomeFragment.ConnectionState.disconnected)
                        }
                        return@authAndRun
                    }

                    withContext(mainDispatcher) {
                        _state.emit(HomeFragment.ConnectionState.disconnected)
                    }
                    beforeConnectTrace?.stop()
                    return@authAndRun
                }

                try {
                    startVPN(mainConfig)
                } catch (e: RemoteException) {
                    withContext(mainDispatcher) {
                        _state.emit(HomeFragment.ConnectionState.disconnected)
                    }
                }
                beforeConnectTrace?.stop()
                return@authAndRun
            } catch (e: HttpException) {

                logService.analyticLog("connect_get_config_fail",
                    Bundle().apply {
                        putString("message", e.message)
                    })

                val mainConfig = configRepository.getConfigCert().first()

                if (mainConfig.isNullOrEmpty()) {
                    if (mainConfig == null) {
                        withContext(mainDispatcher) {
                            _state.emit(HomeFragment.ConnectionState.disconnected)
                        }
                        return@authAndRun
                    }
                    withContext(mainDispatcher) {
                        _state.emit(HomeFragment.ConnectionState.disconnected)
                    }
                    beforeConnectTrace?.stop()
                    return@authAndRun
                }

                try {
                    startVPN(mainConfig)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().log("event_code_25032_2")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    logService.analyticLog("connect_get_config_fail", Bundle().apply {
                        putString("message", e.message)
                    })
                    withContext(mainDispatcher) {
                        _state.emit(HomeFragment.ConnectionState.disconnected)
                    }
                }
                beforeConnectTrace?.stop()
                return@authAndRun
            }

            // A response without config text ends the attempt disconnected instead of starting the VPN.
            val mainConfig = getConfigResult.text
            if(mainConfig==null){
                withContext(mainDispatcher){
                    _state.emit(HomeFragment.ConnectionState.disconnected)
                }
                beforeConnectTrace?.stop()
                return@authAndRun
            }

            logService.analyticLog("connect_get_config_success", Bundle())


            // Each failure to parse or start is logged under its own event and ends disconnected;
            // beforeConnectTrace then stops whatever the outcome.
            try {
                startVPN(mainConfig)
            } catch (e: IOException) {
                e.printStackTrace()
                logService.analyticLog(
                    "connect_vpn_io_error",
                    Bundle().apply {
                        putString("error", e.message)
                    })

                withContext(mainDispatcher){
                    _state.emit(HomeFragment.ConnectionState.disconnected)
                }
            } catch (e: RemoteException) {
                e.printStackTrace()

                logService.analyticLog(
                    "connect_vpn_error",
                    Bundle().apply {
                        putString("error", e.message)
                    })

                withContext(mainDispatcher){
                    _state.emit(HomeFragment.ConnectionState.disconnected)
                }
            }

            beforeConnectTrace?.stop()
        }

    }

    override fun bindService(mainActivity: MainActivity) {
            // Bind to the service
            val icsopenvpnService = Intent(context, OpenVPNService::class.java)
            // BIND_AUTO_CREATE creates the service if needed; the connection made in init then
            // receives the binder.
            icsopenvpnService.action = "de.srcovpn.openvpn.START_SERVICE"
            mainActivity.bindService(icsopenvpnService, mConnection!!, Context.BIND_AUTO_CREATE)

    }

    override fun unbindService(mainActivity: MainActivity) {
            // Must pair with an earlier bindService using the same connection object from init.
            mainActivity.unbindService(mConnection!!)

    }

    override suspend fun extendVPNConnect(activity: Activity){
        // While unbound, it retries every 1000 ms from the main looper, launching itself again on
        // the network dispatcher, and returns at once each time; retries go on as long as the
        // service stays unbound.
        if(mService==null){
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                coroutineScope.launch(networkDispatcher) {
                    extendVPNConnect(activity)
                }
            }, 1000)
            return
        }
        showLimitExtendedDialog(activity)
    }

    private suspend fun startProfile(vp: VpnProfile) {
        // A new trace is made each launch because a stopped trace cannot be restarted; updateState
        // stops it.
        connectTrace = FirebasePerformance.getInstance().newTrace("vpn_connect")
        connectTrace?.start()
        VpnService.prepare(context)
        vp.needUserPWInput(null, null)

        val isLimitEnabled = configRepository.connectDurationLimited().first()
        val limit1 = configRepository.connectDurationLimitShort().first()
        val limit2 = configRepository.connectDurationLimitLong().first()

        // The short limit is passed only when limiting is on and both limits are positive; enabled
        // with short 30 and long 120 gives 30, and a zero in either gives 0.
        val limit = if(!isLimitEnabled || limit1 <=0 || limit2 <=0) 0
        else limit1

        VPNLaunchHelper.startOpenVpn(vp, context, limit)
    }

    private fun waitConfigAndStartEmbeddedProfile(iteration: Int, runnable: Runnable){
        // Runs the runnable at once on the calling thread; iteration has no effect.
        runnable.run()
    }

    // duration is given in minutes
    private fun durationToText(duration: Int): String {
        // Only the largest non-zero unit is kept and the rest dropped: 1500 gives days 1, so "1
        // day"; 90 gives hours 1, so "1 hour"; 45 gives "45 minute"; zero or negative input gives
        // "0 minute".
        val days = duration / 1440
        val hours = duration / 60 % 24
        val minutes = duration % 60
        return when {
            days == 1 -> String.format("%d day", days)
            days > 1 -> String.format("%d day", days)
            hours == 1 -> String.format("%d hour", hours)
            hours > 1 -> String.format("%d hour", hours)
            minutes == 1 -> String.format("%d minute", minutes)
            minutes > 1 -> String.format("%d minute", minutes)
            else -> "0 minute"
        }
    }

    /**
     * The expiry is compared with currentTimeMillis, so it is stored as epoch milliseconds; the
     * default 0 means not premium.
     */
    fun isPremiumEnabled(): Flow<Boolean> =
        settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).map { it > System.currentTimeMillis() }

    fun setAllowedApps(vp: VpnProfile) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
        // A missing or true apply-to-all flag makes mAllowedAppsVpn a disallow list that also
        // holds the app's own package; a stored false makes it an allow list.
        if (!sharedPreferences.contains("app_available_apply_to_all")
            || sharedPreferences.getBoolean("app_available_apply_to_all", true)
        ) {
            vp.mAllowedAppsVpnAreDisallowed = true
        } else {
            vp.mAllowedAppsVpnAreDisallowed = false
        }

        if (vp.mAllowedAppsVpnAreDisallowed)
            vp.mAllowedAppsVpn.add(context.packageName)


        try {
            val pm = context.packageManager
            val apps = pm.getInstalledApplications(0)
            // In either mode each installed app stored as false under app_available_<package> is
            // added, so what being listed means depends on that mode.
            for (app in apps) {
                if (sharedPreferences.contains("app_available_" + app.packageName)) {
                    if (!sharedPreferences.getBoolean(
                            "app_available_" + app.packageName,
                            true
                        )
                    ) { vp.mAllowedAppsVpn.add(app.packageName) }
                }
            }
        } catch (e: Exception) {
            // A failure while listing apps is only recorded, and the profile keeps the list built
            // so far.
            FirebaseCrashlytics.getInstance().log("event_code_25002")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
