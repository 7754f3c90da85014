/*
 * Puts three VPN backends behind one VPNServiceInterface and sends each connection call to
 * whichever backend currentServiceTypeVal selects. Lifecycle calls (init, bind, unbind) go to all
 * three backends, while connect, initConnect, initDisconnect and fixConnection first resolve
 * currentService through defineCurrentService. The init block collects each backend's state,
 * forwards it only while that backend is selected, and on an error picks the next type and
 * reconnects with the activity saved by connect. The merged flows filter on the same shared type,
 * and disconnect clears the saved activity so no automatic reconnect follows.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Intent
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.utils.AppFlavors
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VPNServiceAdapter(
    private val vpnService: VPNService,
    private val wireguardService: WireguardService,
    private val shadowsocksService: ShadowsocksService,
    private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher
) : VPNServiceInterface {

    private val LOG_TAG = "VPNServiceAdapter"

    /**
     * Starts as wireguardService and is only ever given non-null backends, so the non-null
     * assertions below hold even before any connect.
     */
    private var currentService: VPNServiceInterface? = wireguardService

    /**
     * Starts as auto while currentServiceTypeVal starts as wireguard, so observers of
     * currentServiceType see auto until a setter or an error fallback emits.
     */
    private val mutableCurrentServiceType = MutableStateFlow(ServiceType.auto)



    private val mutableState = MutableStateFlow(HomeFragment.ConnectionState.disconnected)

    override val state: Flow<HomeFragment.ConnectionState>
        get() = mutableState

    val currentServiceType: Flow<ServiceType>
        get() = mutableCurrentServiceType

    val stateValue: HomeFragment.ConnectionState
        get() = mutableState.value

    /**
     * The activity from the last connect; the error collectors reconnect through it, and null
     * means no automatic reconnect.
     */
    private var tmpActivity: MainActivity? = null
    /**
     * Decides what auto resolves to in setCurrentServiceType: wireguardWSTun when true, plain
     * wireguard otherwise.
     */
    private var wstunAsDefault = false

    /**
     * Read by every collector and filter on defaultDispatcher and written by the public setters;
     * it is the single switch for which backend is live.
     */
    var currentServiceTypeVal = ServiceType.wireguard
    /**
     * Chooses the WSTun variant both in the error fallbacks and in the flags connect pushes to the
     * backends.
     */
    var useWSTun = AppFlavors.wstunEnabled()

    // Each service forwards its state while active; on error the adapter switches to a fallback service type and reconnects.
    init {
        // Fallback from OpenVPN is shadowsocks in either branch below.
        vpnService.state
            .onEach {
                // Drops states from this backend unless an OpenVPN type is selected, so a stopped
                // backend's late events never reach mutableState.
                if (currentServiceTypeVal != ServiceType.openVPN &&
                    currentServiceTypeVal != ServiceType.openVPNWSTun
                ) return@onEach
                // Emitted before the error check, so observers see the error itself before the
                // type switches.
                mutableState.emit(it)
                if (it != HomeFragment.ConnectionState.error)
                    return@onEach
                if (useWSTun) mutableCurrentServiceType.emit(ServiceType.shadowsocks)
                else mutableCurrentServiceType.emit(ServiceType.shadowsocks)
                currentServiceTypeVal = ServiceType.shadowsocks

                // Reads tmpActivity once; if disconnect has cleared it, the type still switches
                // but no reconnect starts.
                tmpActivity.let { tmpAct ->
                    if (tmpAct != null)
                        try {
                            connect(tmpAct)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Failures of the reconnect are logged and reported, not rethrown, so
                            // the collector keeps running for later states.
                            FirebaseCrashlytics.getInstance().log("event_code_25035")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(coroutineScope)

        // Fallback from WireGuard: with useWSTun false an error moves to openVPN, with it true to
        // openVPNWSTun.
        wireguardService.state
            .onEach {
                if (currentServiceTypeVal != ServiceType.wireguard &&
                    currentServiceTypeVal != ServiceType.wireguardWSTun
                ) return@onEach
                mutableState.emit(it)
                if (it != HomeFragment.ConnectionState.error)
                    return@onEach
                // Records that the WireGuard path failed, matching what fixConnection and
                // setCurrentServiceType(openVPN) set.
                wgHaveProblems = true
                if (!useWSTun) {
                    mutableCurrentServiceType.emit(ServiceType.openVPN)
                    currentServiceTypeVal = ServiceType.openVPN
                } else {
                    mutableCurrentServiceType.emit(ServiceType.openVPNWSTun)
                    currentServiceTypeVal = ServiceType.openVPNWSTun
                }

                tmpActivity.let { tmpAct ->
                    if (tmpAct != null)
                        try {
                            connect(tmpAct)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("event_code_25035")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(coroutineScope)

        // Fallback from shadowsocks: openVPN when useWSTun is false, wireguardWSTun when true.
        // Traced with useWSTun false: wireguard error gives openVPN, an openVPN error then gives
        // shadowsocks, and a shadowsocks error gives openVPN again.
        shadowsocksService.state
            .onEach {
                if (currentServiceTypeVal != ServiceType.shadowsocks) return@onEach
                mutableState.emit(it)
                if (it != HomeFragment.ConnectionState.error)
                    return@onEach
                if (!useWSTun) {
                    mutableCurrentServiceType.emit(ServiceType.openVPN)
                    currentServiceTypeVal = ServiceType.openVPN
                } else {
                    mutableCurrentServiceType.emit(ServiceType.wireguardWSTun)
                    currentServiceTypeVal = ServiceType.wireguardWSTun
                }

                tmpActivity.let { tmpAct ->
                    if (tmpAct != null)
                        try {
                            connect(tmpAct)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("event_code_25035")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                }
            }
            .flowOn(defaultDispatcher)
            .launchIn(coroutineScope)
    }

    /**
     * Each filter reads currentServiceTypeVal when a value arrives, so switching the type
     * redirects the merged output without resubscribing.
     */
    override val stateText: Flow<String> =
        merge(
            vpnService.stateText
                .filter {
                    currentServiceTypeVal == ServiceType.openVPN ||
                        currentServiceTypeVal == ServiceType.openVPNWSTun
                },
            wireguardService.stateText
                .filter {
                    currentServiceTypeVal == ServiceType.wireguard ||
                        currentServiceTypeVal == ServiceType.wireguardWSTun
                },
            shadowsocksService.stateText.filter { currentServiceTypeVal == ServiceType.shadowsocks }
        )

    override val remoteIP: Flow<String> =
        merge(
            vpnService.remoteIP
                .filter {
                    currentServiceTypeVal == ServiceType.openVPN ||
                        currentServiceTypeVal == ServiceType.openVPNWSTun
                },
            wireguardService.remoteIP
                .filter {
                    currentServiceTypeVal == ServiceType.wireguard ||
                        currentServiceTypeVal == ServiceType.wireguardWSTun
                },
            shadowsocksService.remoteIP.filter { currentServiceTypeVal == ServiceType.shadowsocks }
        )

    override val connectDuration: Flow<Long> =
        merge(
            vpnService.connectDuration
                .filter {
                    currentServiceTypeVal == ServiceType.openVPN ||
                        currentServiceTypeVal == ServiceType.openVPNWSTun
                },
            wireguardService.connectDuration
                .filter {
                    currentServiceTypeVal == ServiceType.wireguard ||
                        currentServiceTypeVal == ServiceType.wireguardWSTun
                },
            shadowsocksService.connectDuration.filter { currentServiceTypeVal == ServiceType.shadowsocks }
        )

    override val connectBytes: Flow<VPNServiceInterface.ConnectBytes> =
        merge(
            vpnService.connectBytes
                .filter {
                    currentServiceTypeVal == ServiceType.openVPN ||
                        currentServiceTypeVal == ServiceType.openVPNWSTun
                },
            wireguardService.connectBytes
                .filter {
                    currentServiceTypeVal == ServiceType.wireguard ||
                        currentServiceTypeVal == ServiceType.wireguardWSTun
                },
            shadowsocksService.connectBytes.filter { currentServiceTypeVal == ServiceType.shadowsocks }
        )

    /**
     * Unbinds all three, mirroring bindService, since the selected backend can change while bound.
     */
    override fun unbindService(mainActivity: MainActivity) {
        vpnService.unbindService(mainActivity)
        wireguardService.unbindService(mainActivity)
        shadowsocksService.unbindService(mainActivity)
    }


    /**
     * Every backend is initialised up front so a fallback can connect to any of them.
     */
    override fun init(activity: Activity) {
        vpnService.init(activity)
        wireguardService.init(activity)
        shadowsocksService.init(activity)
    }

    /**
     * If the type is auto, defineCurrentService leaves currentService as it was and the call goes
     * to the previous backend.
     */
    override fun initConnect() {
        defineCurrentService()
        currentService!!.initConnect()
    }

    override fun initDisconnect() {
        defineCurrentService()
        currentService!!.initDisconnect()
    }

    override fun bindService(mainActivity: MainActivity) {
        vpnService.bindService(mainActivity)
        wireguardService.bindService(mainActivity)
        shadowsocksService.bindService(mainActivity)
    }

    override fun onActivityResult(
        mainActivity: MainActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Skips the forward when no backend is held; currentService is initialised non-null, so
        // this check does not trigger in the code shown.
        if (currentService==null) return
        currentService!!.onActivityResult(mainActivity, requestCode, resultCode, data)
    }

    /**
     * Saving the activity first lets the error collectors reconnect with it later.
     */
    override fun connect(activity: MainActivity) {
        tmpActivity = activity

        // Each connect resets both WSTun flags; for example type wireguard with useWSTun true sets
        // wireguardService.useWSTun true and vpnService's flag false.
        if ((currentServiceTypeVal == ServiceType.wireguardWSTun
                || currentServiceTypeVal == ServiceType.wireguard) && useWSTun
        ) {
            wireguardService.useWSTun = true
        } else {
            wireguardService.useWSTun = false
        }

        if ((currentServiceTypeVal == ServiceType.openVPNWSTun
                || currentServiceTypeVal == ServiceType.openVPN) && useWSTun
        ) {
            vpnService.setUseWSTun(true)
        } else {
            vpnService.setUseWSTun(false)
        }

        defineCurrentService()
        currentService!!.connect(activity)
    }

    /**
     * Maps each concrete type to its backend; both WSTun variants share the backend of their plain
     * type, and auto leaves currentService unchanged.
     */
    private fun defineCurrentService() {
        when (currentServiceTypeVal) {
            ServiceType.wireguard -> {
                currentService = wireguardService
            }
            ServiceType.openVPN -> {
                currentService = vpnService
            }
            ServiceType.wireguardWSTun -> {
                currentService = wireguardService
            }
            ServiceType.shadowsocks -> {
                currentService = shadowsocksService
            }
            ServiceType.openVPNWSTun -> {
                currentService = vpnService
            }
            ServiceType.auto -> return
        }
    }

    /**
     * Clearing tmpActivity before disconnecting means an error state reported afterwards only
     * switches the type and does not reconnect.
     */
    override fun disconnect() {
        tmpActivity = null
        currentService!!.disconnect()
    }

    override suspend fun extendVPNConnect(activity: Activity) {
        if (currentService == null) return
        currentService!!.extendVPNConnect(activity)
    }

    private var wgConnectDisposer: Disposable? = null
    /**
     * Sets both the auto default and the current type, and resolves currentService at once, unlike
     * setCurrentServiceType.
     */
    fun setWSTunDefault(pwstunAsDefault: Boolean) {
        wstunAsDefault = pwstunAsDefault
        currentServiceTypeVal = if (pwstunAsDefault) ServiceType.wireguardWSTun
        else ServiceType.wireguard
        defineCurrentService()
    }

    private var wgHaveProblems = false
    private var wgWSTunHaveProblems = false
    /**
     * Auto resolves through wstunAsDefault, but the raw type, auto included, is what gets emitted.
     * currentService is not re-resolved here, so the change takes effect at the next connect,
     * initConnect or initDisconnect.
     */
    fun setCurrentServiceType(type: ServiceType) {
        wgHaveProblems = type == ServiceType.openVPN
        currentServiceTypeVal = if (type != ServiceType.auto) {
            type
        } else {
            if (wstunAsDefault) ServiceType.wireguardWSTun
            else ServiceType.wireguard
        }
        // Emitted from a launched coroutine, so observers may receive it after this method
        // returns.
        coroutineScope.launch(defaultDispatcher) {
            mutableCurrentServiceType.emit(type)
        }
    }

    /**
     * Disconnects first, which also stops any pending auto reconnect, then moves to openVPN, or to
     * wireguardWSTun with useWSTun forced on when the flavor allows WSTun.
     */
    override fun fixConnection() {
        wgHaveProblems = true
        disconnect()

        if (!AppFlavors.wstunEnabled()) {
            currentServiceTypeVal = ServiceType.openVPN
        } else {
            useWSTun = true
            currentServiceTypeVal = ServiceType.wireguardWSTun
        }
        // Copied into a local so the launched coroutine emits the type chosen here even if
        // currentServiceTypeVal changes before it runs.
        val newType = currentServiceTypeVal
        coroutineScope.launch(defaultDispatcher) {
            mutableCurrentServiceType.emit(newType)
        }
        defineCurrentService()
        currentService!!.fixConnection()
    }

    /**
     * auto is a selection value only; it never maps to a backend of its own.
     */
    enum class ServiceType() {
        openVPN, openVPNWSTun, wireguard, wireguardWSTun, auto, shadowsocks
    }
}
