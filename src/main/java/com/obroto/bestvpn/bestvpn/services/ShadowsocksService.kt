/*
 * Drives a Shadowsocks-based VPN connection and publishes its progress through state flows.
 * connect first asks Android for VPN consent. startConnect then fetches a server config from the
 * location repository, decodes it into a Profile, saves it and records its remote address. On
 * success s4.b_2.f() is called, and on failure a Timer retries through reconnect. checkInternet
 * later compares the IP reported by locationRepository.getIP with that address: a match reports
 * connected, and five misses in a row trigger reconnect. A session counter shared by connect,
 * disconnect and reconnect discards results from superseded attempts, and callbacks from the bound
 * connection feed changeState and the traffic flow.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.preference.PreferenceDataStore

import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.a_2
import com.github.shadowsocks.bg.a_2.f
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.e_2
import com.github.shadowsocks.database.g_2
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface.ConnectBytes
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import java.io.IOException
import java.security.GeneralSecurityException
import java.util.NoSuchElementException
import java.util.Timer
import java.util.TimerTask
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Implements VPNServiceInterface for the UI and three callback interfaces whose overrides below
 * route into changeState, connectBytes or the binding on connection.
 */
class ShadowsocksService(
    private val locationRepository: ConnectLocationRepository,
    private val settingRepository: SettingDatastoreRepository,
    private val context: Context,
    private val appExecutors: AppExecutors,
    private val logService: LogService,
    private val configRepository: ConfigDatastoreRepository,
    private val coroutineScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val limitDialogService: LimitDialogService
) : VPNServiceInterface, u4.c_2.a_2, z4.b_2, s4.f {

    val TAG = "shadowsocks"
    /**
     * Set by the first init call so later calls return early.
     */
    private var isInitialized: Boolean = false

    /**
     * Request code passed to startActivityForResult in connect and matched again in
     * onActivityResult, so both uses must stay equal.
     */
    val START_PROFILE_EMBEDDED = 2

    override val state: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.disconnected)
    override val stateText: MutableStateFlow<String> = MutableStateFlow("diconnected")
    override val remoteIP: MutableStateFlow<String> = MutableStateFlow("")
    override val connectDuration: MutableStateFlow<Long> = MutableStateFlow(0)
    override val connectBytes: MutableStateFlow<ConnectBytes> = MutableStateFlow(ConnectBytes())
    /**
     * Address taken from the saved profile in startConnect; checkInternet treats the tunnel as
     * working only when getIP returns exactly this value.
     */
    internal var remoteIPVal = ""
    /**
     * Counts attempts in reconnect whose config step succeeded; checkInternet resets it to 0 on a
     * verified IP.
     */
    private var connectTries: Int = 0
    /**
     * Bumped by connect and disconnect. Each attempt captures the value first, and if it differs
     * once startConnect returns, that attempt neither calls s4.b_2.f() nor schedules a retry.
     */
    @Volatile
    private var connectSession: Int = 0
    /**
     * Carries loc.instanceIds from one config fetch into the next within a connect cycle; connect
     * and disconnect clear it.
     */
    private var skipIds: String = ""

    /**
     * Spans from connect until startConnect finishes or fails its config fetch.
     */
    private var beforeConnectTrace: Trace? = null
    private var connectTrace: Trace? = null

    /**
     * Replaced rather than reused, because a java.util.Timer that has been cancelled throws
     * IllegalStateException on any later schedule.
     */
    private var sheduler: Timer = Timer()

    /**
     * Last state received through changeState; disconnect and reconnect read stateSS.b before
     * broadcasting CLOSE.
     */
    var stateSS: f = f.Idle
    private val connection = u4.c_2()

    /**
     * Resets both retry counters and skipIds, starts a new session and replaces the timer, so
     * retries still pending from an earlier attempt cannot fire.
     */
    override fun connect(activity: MainActivity) {
        logService.logEvent("connect_started")
        connectCheckTries = 0
        connectTries = 0
        skipIds = ""
        val session = ++connectSession
        sheduler.cancel()
        sheduler.purge()
        sheduler = Timer()
        // A stopped trace cannot be started again, so each connect times a new one.
        beforeConnectTrace = FirebasePerformance.getInstance().newTrace("vpn_before_connect")
        beforeConnectTrace?.start()
        coroutineScope.launch(networkDispatcher) {
            state.emit(ConnectionState.connecting)
            s4.b_2.j = this@ShadowsocksService
            // VpnService.prepare returns null once the user has granted VPN permission; otherwise
            // it returns the system consent Intent.
            val intent = VpnService.prepare(context)
            if (intent != null) {
                try {
                    activity.startActivityForResult(
                        intent,
                        START_PROFILE_EMBEDDED
                    )
                    // While the consent screen is open the UI shows disconnected; onActivityResult
                    // calls connect again with RESULT_OK.
                    state.emit(ConnectionState.disconnected)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().log("event_code_25004")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                val isOk: Boolean = startConnect()
                // Example: this attempt captured session 3, and the user disconnected during
                // startConnect, moving the counter to 4, so the result is discarded here.
                if (session != connectSession) return@launch
                if (isOk) {
                    s4.b_2.f()
                } else {
                    // A failed config step retries through reconnect after 1000 ms on the timer
                    // thread.
                    sheduler.schedule(object : TimerTask() {
                        override fun run() {
                            reconnect()
                        }
                    }, 1000)
                }
            }
        }
    }

    /**
     * Returns true only when a config was fetched, decoded, parsed into a Profile and written to
     * exactly one row. Fetch failures are logged to analytics and return false.
     */
    private suspend fun startConnect(): Boolean {
        state.emit(ConnectionState.connecting)
        var res = true
        val loc: Location = try {
            // Uses the stored CURRENT_LOCATION_ID setting, defaulting to 1, converted to Int, plus
            // the skipIds gathered so far.
            locationRepository.getSSConnectConfig(
                settingRepository.getLong(
                    SettingKeys.CURRENT_LOCATION_ID, 1
                ).first().toInt(), "list", skipIds
            )
        } catch (e: IOException) {
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("connect_get_config_fail", bundle)
            beforeConnectTrace?.stop()
            return false
        } catch (e: retrofit2.HttpException) {
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("connect_get_config_fail", bundle)
            beforeConnectTrace?.stop()
            return false
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("event_code_25032")
            FirebaseCrashlytics.getInstance().recordException(e)
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("connect_get_config_fail", bundle)
            beforeConnectTrace?.stop()
            return false
        }
        // A null or empty config text returns false without logging success.
        if (loc.text != null && loc.text != "") {
            logService.analyticLog("connect_get_config_success", Bundle())
            if (loc.instanceIds != null) {
                skipIds = loc.instanceIds
            }

            withContext(networkDispatcher) {
                // The inner res below is the decoded String and shadows the outer Boolean res;
                // only the catch blocks change the Boolean.
                try {
                    // decode the received server config
                    val res =
                        a_2.a(
                            loc.text, GlobalConst.ckString, GlobalConst.caBytes
                        )
                    if (res != "") {
                        // When g_2.a(1) returns null, a new Profile is created and stored, and
                        // field b takes the value returned by that insert.
                        var curprofile: Profile? = g_2.a(1)

                        if (curprofile == null) {
                            curprofile = Profile()
                            curprofile.b = 0
                            curprofile.u = PrivateDatabase.b_2.a().c() ?: 0
                            curprofile.b = PrivateDatabase.b_2.a().b(curprofile)
                        }
                        // first() throws NoSuchElementException when no entry yields a non-null
                        // Profile; the catch below turns that into false.
                        val profile: Profile = Profile.w.findAll(res)
                            .map(e_2(curprofile))
                            .filterNotNull()
                            .first() as Profile
                        // The parsed profile takes fields b and c from curprofile, so the write
                        // below targets that existing row.
                        curprofile.d()
                        profile.b = curprofile.b
                        profile.c = curprofile.c
                        profile.i = "8.8.8.8"
                        profile.d()
                        // Anything other than exactly one updated row throws IllegalStateException
                        // instead of publishing the address.
                        val updatedRowsCount = PrivateDatabase.b_2.a().e(profile)
                        if (updatedRowsCount == 1) {
                            remoteIPVal = profile.d
                            remoteIP.emit(remoteIPVal)
                            z4.a_2.b.f(
                                "profileId", curprofile.b
                            )
                        } else {
                            throw IllegalStateException("Check failed.")
                        }
                    } else {
                        throw IOException("bad string")
                    }
                } catch (e: IOException) {
                    res = false
                } catch (e: NoSuchElementException) {
                    res = false
                }
            }
        } else {
            return false
        }
        beforeConnectTrace?.stop()
        return res
    }

    private var connectCheckTries: Int = 0

    /**
     * Returns 60000L after a matching IP, 200L after a miss, and 60000L again when the fifth
     * consecutive miss triggers reconnect.
     */
    override suspend fun checkInternet(): Long {
        return coroutineScope.async(networkDispatcher) {
            try {
                Log.d(TAG, "before get ip")
                val ip = locationRepository.getIP()
                // On a match it emits connected and resets both counters; this is the only place
                // in this class that reports connected.
                if (ip == remoteIPVal) {
                    Log.d(TAG, String.format("after got valid ip %s", remoteIPVal))
                    state.emit(ConnectionState.connected)
                    connectCheckTries = 0
                    connectTries = 0
                    return@async 60000L
                } else {
                    Log.d(TAG, String.format("after got invalid ip %s != %s", remoteIPVal, ip))
                }
            } catch (e: IOException) {
                Log.d(TAG, "after get ip IOException")
                e.printStackTrace()
            } catch (e: HttpException) {
                Log.d(TAG, "after get ip retrofit2.HttpException")
                e.printStackTrace()
            } catch (e: TimeoutCancellationException) {
                Log.d(TAG, "after get ip TimeoutCancellationException")
                e.printStackTrace()
            } catch (e: Exception) {
                Log.d(TAG, "after get ip Exception")
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25041")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Example: misses 1 to 4 leave the counter at 1 to 4 and return 200L; the fifth makes
            // it 5, which is above 4, so it resets to 0 and reconnects.
            connectCheckTries++
            if (connectCheckTries > 4) {
                connectCheckTries = 0
                reconnect()
                return@async 60000L
            } else {
                return@async 200L
            }
        }.await()
    }

    override fun initConnect() {
        coroutineScope.launch(networkDispatcher) {
            state.emit(ConnectionState.connecting)
        }
    }

    override fun initDisconnect() {
        coroutineScope.launch(networkDispatcher) {
            state.emit(ConnectionState.disconnecting)
        }
    }

    /**
     * Broadcasts CLOSE only when stateSS.b holds, clears skipIds and invalidates the current
     * session.
     */
    override fun disconnect() {
        logService.logEvent("disconnect_started")
        // The CLOSE intent is limited to the package of the object returned by s4.b_2.b().
        if (stateSS.b) {
            s4.b_2.b()
                .sendBroadcast(
                    Intent(
                        "com.github.shadowsocks.CLOSE"
                    ).setPackage(s4.b_2.b().packageName)
                )
        }
        skipIds = ""
        // Incrementing here makes any running startConnect drop its result, and the timer reset
        // cancels any pending retry.
        connectSession++
        sheduler.cancel()
        sheduler.purge()
        sheduler = Timer()
        coroutineScope.launch(networkDispatcher) {
            state.emit(ConnectionState.disconnected)
        }
    }

    /**
     * Publishes initial values for every flow, prepares the connect trace and sets stateSS to
     * Idle.
     */
    override fun init(activity: Activity) {
        // Repeated calls do nothing.
        if (isInitialized) {
            return
        }
        isInitialized = true

        coroutineScope.launch(defaultDispatcher) {
            state.emit(ConnectionState.disconnected)
            remoteIP.emit("")
            connectDuration.emit(0)
            connectBytes.emit(ConnectBytes())
        }
        connectTrace = FirebasePerformance.getInstance().newTrace("vpn_connect")
        try {
            // A GeneralSecurityException here is only printed, so init still finishes.
            crypto.TunnelTest.initialize()
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        }

        changeState(f.Idle)
    }

    /**
     * Only request code START_PROFILE_EMBEDDED with RESULT_OK restarts connect; a refused consent
     * leaves the state at disconnected.
     */
    override fun onActivityResult(activity: MainActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == START_PROFILE_EMBEDDED) {
            if (resultCode == Activity.RESULT_OK) connect(activity)
        }
    }

    /**
     * Undoes bindService in reverse order: unregisters the callback, zeroes connection.g, removes
     * this from z4.a_2.b.b and calls connection.b.
     */
    override fun unbindService(mainActivity: MainActivity) {
        // stop traffic updates from the service
        val serviceCallback = connection.e
        try {
            connection.h?.U0(serviceCallback)
        } catch (e: RemoteException) {
        }
        connection.g = 0L
        z4.a_2.b.b.remove(this)
        connection.b(context)
    }

    /**
     * Binds through connection.a and registers this in z4.a_2.b.b before asking for updates;
     * RemoteException is ignored in both methods.
     */
    override fun bindService(mainActivity: MainActivity) {
        connection.a(context, this)
        z4.a_2.b.b.add(this)
        // request traffic updates from the service every 500 ms
        val serviceCallback = connection.e
        try {
            connection.h?.x4(serviceCallback, 500L)
        } catch (e: RemoteException) {
        }
        connection.g = 500L
    }

    override fun fixConnection() {
    }

    /**
     * Maps service.state to f by ordinal, and uses Idle if the remote call throws RemoteException.
     */
    override fun onServiceConnected(service: u4.a_2) {
        changeState(
            try {
                f.values()[service.state]
            } catch (e: RemoteException) {
                f.Idle
            }
        )
    }

    override fun onServiceDisconnected() {
        changeState(f.Idle)
    }

    /**
     * Rebinds by calling connection.b and then connection.a with the same context and listener.
     */
    override fun onBinderDied() {
        connection.b(context)
        connection.a(context, this)
    }

    /**
     * Only a serviceMode change forces the same rebind.
     */
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        if (key == "serviceMode") {
            connection.b(context)
            connection.a(context, this)
        }
    }

    /**
     * Incoming state changes pass their msg along and set animate to true.
     */
    override fun stateChanged(state: f, profileName: String?, msg: String?) =
        changeState(state, msg, true)

    /**
     * stats.e becomes outBytes, stats.d inBytes, stats.c inDiff and stats.b outDiff, published as
     * one ConnectBytes value.
     */
    override fun trafficUpdated(
        profileId: Long, stats: TrafficStats
    ) {
        coroutineScope.launch(networkDispatcher) {
            val connect_bytes = ConnectBytes(
                outBytes = stats.e,
                inBytes = stats.d,
                inDiff = stats.c,
                outDiff = stats.b
            )
            connectBytes.emit(connect_bytes)
        }
    }

    override fun trafficPersisted(profileId: Long) {
    }

    /**
     * Change the state of the service.
     * @param s New state
     * @param msg Additional message
     */
    private fun changeState(s: f, msg: String? = null, animate: Boolean = false) {
        // stateSS is updated at once, before the coroutine emits, so later stateSS.b checks see
        // the new value.
        stateSS = s
        coroutineScope.launch(networkDispatcher) {
            // Connected emits nothing. Idle and every other value not matched here map to
            // disconnected.
            when (s) {
                f.Connected -> {
                    // connected is reported by checkInternet once the remote IP matches
                }
                f.Connecting -> {
                    state.emit(ConnectionState.connecting)
                }
                f.Stopping -> state.emit(ConnectionState.disconnecting)
                else -> state.emit(ConnectionState.disconnected)
            }
        }
    }

    /**
     * Captures the session before launching, so a disconnect between a timer firing and this
     * coroutine running still cancels the attempt.
     */
    internal
    fun reconnect() {
        val session = connectSession
        coroutineScope.launch(networkDispatcher) {
            sheduler.cancel()
            sheduler.purge()
            sheduler = Timer()
            // The limit counts only attempts whose config step succeeded, because connectTries
            // rises only when startConnect returns true. Failed config fetches keep rescheduling
            // every 1000 ms without touching it. After four started attempts with no verified
            // connection between them, the fifth call reports error instead.
            if (connectTries > 3) {
                state.emit(ConnectionState.error)
                return@launch
            }
            // A still-active previous tunnel is sent CLOSE before a new profile is written.
            if (stateSS.b) {
                s4.b_2.b()
                    .sendBroadcast(
                        Intent(
                            "com.github.shadowsocks.CLOSE"
                        ).setPackage(s4.b_2.b().packageName)
                    )
            }
            // startConnect writes a new profile and updates remoteIPVal, which checkInternet then
            // compares against.
            val isOk: Boolean = startConnect()
            if (session != connectSession) return@launch
            if (isOk) {
                connectTries++
                s4.b_2.f()
            } else {
                // Retries keep the same chain: every failure schedules another reconnect 1000 ms
                // later.
                sheduler.schedule(object : TimerTask() {
                    override fun run() {
                        reconnect()
                    }
                }, 1000)
            }
        }
    }

    /**
     * Activity result contract that hands the VPN consent Intent to the launcher only when consent
     * is needed. Its result is true when starting failed.
     */
    class StartService : ActivityResultContract<Void?, Boolean>() {
        private var cachedIntent: Intent? = null
        private val TAG = "shadowsocks"

        /**
         * Precondition: getSynchronousResult must have cached an Intent first, which the launcher
         * ensures by calling createIntent only after that returned null. The cache is cleared on
         * use.
         */
        override fun createIntent(context: Context, input: Void?): Intent {
            val r = cachedIntent!!
            cachedIntent = null
            return r
        }

        /**
         * RESULT_OK calls s4.b_2.f() and returns false; any other code logs the Intent and returns
         * true.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return if (resultCode == ComponentActivity.RESULT_OK) {
                s4.b_2.f()
                false
            } else {
                Log.e(TAG, "Failed to start VpnService: $intent")
                true
            }
        }

        /**
         * Returning null makes the launcher start createIntent's Intent. A SynchronousResult skips
         * the activity and reports false at once.
         */
        override fun getSynchronousResult(
            context: Context,
            input: Void?
        ): ActivityResultContract.SynchronousResult<Boolean>? {
            // Consent is checked only when z4.a_2.f() returns "vpn". Otherwise, or when prepare
            // returns null, s4.b_2.f() runs right away.
            if (z4.a_2.f() == "vpn") {
                val intent = VpnService.prepare(context)
                if (intent != null) {
                    cachedIntent = intent
                    return null
                }
            }
            s4.b_2.f()
            return ActivityResultContract.SynchronousResult(false)
        }
    }

    override suspend fun extendVPNConnect(activity: Activity) {
    }
}
