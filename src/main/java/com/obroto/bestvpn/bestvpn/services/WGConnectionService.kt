package com.obroto.bestvpn.bestvpn.services

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.SystemClock
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.LogSaver
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import com.obroto.bestvpn.bestvpn.utils.UserKnobs
import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel
import com.wireguard.android.backend.StandInBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.android.util.RootShell
import com.wireguard.android.util.ToolsInstaller
import com.wireguard.config.Config
import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.HttpException
import wireguard.ModuleLoader

/**
 * The WireGuard connection that WireguardService starts. It fetches the config of the current
 * location, brings the "wg0" tunnel up and reports address, duration and bytes through the
 * tunnel's flows. WireguardService stops it through MyApplication's getWGService.
 */
class WGConnectionService : VpnService() {

    /**
     * Every injected field is set by appComponent.inject in onCreate, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationRepository: ConnectLocationRepository
    @Inject
    lateinit var settingRepository: SettingDatastoreRepository
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var logService: LogService
    @Inject
    lateinit var moduleLoader: ModuleLoader
    @Inject
    lateinit var rootShell: RootShell
    @Inject
    lateinit var toolsInstaller: ToolsInstaller
    @Inject
    lateinit var userKnobs: UserKnobs
    @Inject
    lateinit var tunnel: WireguardTunnel
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var webservice: Webservice
    /**
     * Both the connect coroutine and the statistics loop run on this dispatcher.
     */
    @Inject
    @NetworkDispatcher
    lateinit var networkDispatcher: CoroutineDispatcher
    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var logSaver: LogSaver

    /**
     * Lazy because it needs the injected context, so the first use must come after onCreate.
     */
    private val backend by lazy { StandInBackend(context) }
    /**
     * The current fetch-and-raise coroutine, replaced on each start and cancelled by disconnect
     * and onDestroy.
     */
    private var connectJob: Job? = null
    private var infoJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        (application as MyApplication).appComponent.inject(this)
        (application as MyApplication).setWGService(this)
    }

    /**
     * Each start fetches a fresh config; the "use_wstunnel" extra asks for the WebSocket-tunnel one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val useWSTun = intent?.getBooleanExtra("use_wstunnel", false) ?: false
        // Cancels a connect from an earlier start before launching the new one.
        connectJob?.cancel()
        connectJob = coroutineScope.launch(networkDispatcher) {
            connect(useWSTun)
        }
        // The system does not recreate this service with a null intent after killing it.
        return START_NOT_STICKY
    }

    private suspend fun connect(useWSTun: Boolean) {
        tunnel.setConnectState(HomeFragment.ConnectionState.connecting)
        val location: Location = try {
            val type = if (isPremiumEnabled()) "vip" else "list"
            // Location 1 is used when no current location is stored; the stored Long is narrowed
            // to Int.
            val locationId = settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1).first().toInt()
            if (useWSTun) locationRepository.getWGConnectWSTunConfig(locationId, type, "")
            else locationRepository.getWGConnectConfig(locationId, type, "")
        } catch (e: IOException) {
            // fail has already stopped the service, so this return ends connect without a
            // location.
            return fail("connect_get_config_fail", e.message)
        } catch (e: HttpException) {
            return fail("connect_get_config_fail", e.message)
        }
        val text = location.text
        if (text.isNullOrEmpty()) {
            return fail("connect_get_config_fail", "bad location text")
        }
        logService.analyticLog("connect_get_config_success", Bundle())

        try {
            val config = Config.parse(BufferedReader(StringReader(text)))
            backend.setState(tunnel, Tunnel.State.UP, config)
            // Only the first peer's endpoint is used. With no peer or no endpoint, remoteIP
            // becomes "".
            val endpoint = config.peers.firstOrNull()?.endpoint?.orElse(null)
            // The resolved endpoint's host is preferred; if it has none, the host as written in
            // the config is used.
            val remoteIP = endpoint?.resolved?.orElse(endpoint)?.host ?: ""
            tunnel.setConnectState(HomeFragment.ConnectionState.connected)
            tunnel.connectStateText.emit("connected")
            // elapsedRealtime counts from boot, so the reported duration ignores changes to the
            // wall clock.
            reportConnectionInfo(remoteIP, SystemClock.elapsedRealtime())
        } catch (e: Exception) {
            fail("connect_vpn_error", e.message)
        }
    }

    /**
     * Once a second while the tunnel is up: the server address, the time since connect in
     * milliseconds, and the bytes received and sent with their growth since the last report.
     */
    private fun reportConnectionInfo(remoteIP: String, connectedAt: Long) {
        infoJob?.cancel()
        infoJob = coroutineScope.launch(networkDispatcher) {
            var last = VPNServiceInterface.ConnectBytes()
            // Stops when the job is cancelled or the backend no longer reports the tunnel UP, for
            // example after takeDown.
            while (isActive && backend.getState(tunnel) == Tunnel.State.UP) {
                val stats = backend.getStatistics(tunnel)
                // Growth is the new total minus the last report's total. For example, rx 3000 then
                // 5000 a second later reports 5000 with a growth of 2000.
                val bytes = VPNServiceInterface.ConnectBytes(stats.totalRx(), stats.totalTx(),
                    stats.totalRx() - last.inBytes, stats.totalTx() - last.outBytes)
                tunnel.onConnectionInfoChange(remoteIP, SystemClock.elapsedRealtime() - connectedAt, bytes)
                last = bytes
                delay(1000)
            }
        }
    }

    /**
     * The error state makes VPNServiceAdapter fall back to OpenVPN.
     */
    private fun fail(event: String, message: String?) {
        logService.analyticLog(event, Bundle().apply { putString("message", message) })
        tunnel.setConnectState(HomeFragment.ConnectionState.error)
        // onDestroy follows and, if the backend still lists a running tunnel, takes it down.
        stopSelf()
    }

    fun disconnect() {
        connectJob?.cancel()
        // Not stored in a job, so onDestroy does not cancel it. stopSelf runs only after the
        // tunnel is down and "disconnected" is emitted.
        coroutineScope.launch(networkDispatcher) {
            takeDown()
            tunnel.connectStateText.emit("disconnected")
            stopSelf()
        }
    }

    private fun takeDown() {
        infoJob?.cancel()
        try {
            // A failure here is logged, and the state is still set to disconnected afterwards.
            backend.setState(tunnel, Tunnel.State.DOWN, null)
        } catch (e: Exception) {
            logService.analyticLog("disconnect_failed", Bundle().apply { putString("message", e.message) })
        }
        tunnel.setConnectState(HomeFragment.ConnectionState.disconnected)
    }

    /**
     * Also reached when the user revokes the VPN permission, so the tunnel goes down with it.
     */
    override fun onDestroy() {
        connectJob?.cancel()
        // takeDown and its DOWN call run only when the backend lists a running tunnel.
        if (backend.getRunningTunnelNames().isNotEmpty()) takeDown()
        (application as MyApplication).setWGService(null)
        super.onDestroy()
    }

    /**
     * Premium is active while the stored expiry in epoch milliseconds is later than now.
     */
    private suspend fun isPremiumEnabled(): Boolean =
        settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).first() > System.currentTimeMillis()
}
