package com.obroto.bestvpn.bestvpn.ui.home

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.LifecycleCoroutineScope as x_2
import androidx.navigation.NavController
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView
import kotlinx.coroutines.flow.Flow as c_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * ViewModel for the home screen
 *
 * @property remoteIP - Value of the IP of the server currently connected to
 * @property connectDuration - Length of time the VPN is connected
 * @property connectBytes - Amount of data sent/received during the VPN connection
 * @property server - Location of the server, looked up from the remote IP
 */
@ActivityScope
class HomeViewModel(
    private val vpnService: VPNServiceInterface,
    private val billingService: BillingServiceInterface,
    private val adsService: AdsServiceInterface,
    private val locationRepository: LocationRepository,
    private val logService: LogService,
    private val coroutineScope: x_2
) : ViewModel() {
    private var navController: NavController? = null
    private var isObserverRegistered = false

    var syncForConnectExtender = Any()
        private set
    val isPremium: LiveData<Boolean> = billingService.isPremiumEnabledLiveData()
    val isPremiumEnable: c_2<Boolean> = billingService.isPremiumEnabled()

    private val _isAdsShow = MutableLiveData(false)
    val isAdsShow: LiveData<Boolean> = _isAdsShow

    /**
     * Logs the click, prepares the VPN connection, runs the connect ads and then connects.
     */
    fun connectionClick(activity: MainActivity) {
        // The steps run in order inside one coroutine: the event is logged and the service
        // prepared first, and connect is called only after initConnectAds returns.
        coroutineScope.launch(Dispatchers.IO) {
            logService.logEvent("connect_clicked")
            vpnService.initConnect()
            adsService.initConnectAds(activity)
            vpnService.connect(activity)
        }
    }

    /**
     * Logs the click, prepares the disconnection, runs the disconnect ads and then disconnects.
     */
    fun disconnectionClick(activity: MainActivity) {
        // Same ordering as connectionClick: disconnect is called only after initDisconnectAds
        // returns.
        coroutineScope.launch(Dispatchers.IO) {
            logService.logEvent("disconnect_clicked")
            vpnService.initDisconnect()
            adsService.initDisconnectAds(activity)
            vpnService.disconnect()
        }
    }

    /**
     * Extends the duration of the active VPN connection.
     */
    fun extendVPNConnect(activity: Activity) {
        coroutineScope.launch(Dispatchers.IO) {
            vpnService.extendVPNConnect(activity)
        }
    }

    /**
     * Logs that the fix connection button was clicked, fixes the connection and connects again.
     */
    fun fixConnectionClick(activity: MainActivity) {
        // These run on the caller's thread before connectionClick launches its coroutine, so
        // fixConnection is called before initConnect.
        logService.logEvent("fix_connection_clicked")
        vpnService.fixConnection()
        connectionClick(activity)
    }

    /**
     * Resets the observer flag and hides the ad.
     */
    fun destroyView() {
        isObserverRegistered = false
        _isAdsShow.value = false
    }

    /**
     * Stores the navController of the home screen.
     */
    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    fun initAd(activity: Activity, container: LinearLayout, templateView: TemplateView) {
        // Cleared before loading so an earlier true value does not linger while the new ad loads;
        // it becomes true only from showNativeAd's result.
        _isAdsShow.value = false
        coroutineScope.launchWhenResumed {
            adsService.loadNativeAd(activity)
            _isAdsShow.value = adsService.showNativeAd(activity, container, templateView)
        }
    }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val remoteIP: LiveData<String> = vpnService.remoteIP.asLiveData()

    val connectDuration: LiveData<Long> = vpnService.connectDuration.asLiveData()

    val connectBytes: LiveData<VPNServiceInterface.ConnectBytes> =
        vpnService.connectBytes.asLiveData()

    /**
     * switchMap looks up the location again for each new remote IP and drops the previous lookup,
     * so server always follows the latest IP.
     */
    val server: LiveData<Resource<Server>> = remoteIP.switchMap {
        locationRepository.getServerLocation(it)
    }
}
