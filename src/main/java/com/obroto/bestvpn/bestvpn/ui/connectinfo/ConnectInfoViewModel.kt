/*
 * Supplies the connection info screen with LiveData: the selected location resolved against
 * premium status, the VPN service's duration, byte counts and remote IP, and the server looked up
 * for that IP. Disconnect runs on the injected coroutine scope rather than viewModelScope, while
 * native ad loading runs in viewModelScope and reports through isAdsShow whether an ad was shown.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo

import android.app.Activity
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@ActivityScope
class ConnectInfoViewModel constructor(
    private val adsService: AdsServiceInterface,
    private val vpnService: VPNServiceInterface,
    private val locationRepository: LocationRepository,
    private val settingRepository: SettingRepository,
    private val logService: LogService,
    private val coroutineScope: CoroutineScope,
    private val billingService: BillingServiceInterface,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModel() {

    /**
     * Starts false and is reset to false on every initAd call until that call's ad result arrives.
     */
    private val _isAdsShow: MutableLiveData<Boolean> = MutableLiveData(false)
    val isAdsShow: LiveData<Boolean> = _isAdsShow

    // A stored location id of 1 (also the default) is shown as location 2
    val curLocation = settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1L)
        .map {
            // Any other id, e.g. 5, passes through unchanged; each new id or premium change then
            // re-queries the repository with "vip" for premium users or "list" otherwise.
            if (it == 1L)
                2L
            else
                it
        }.asLiveData(context = ioDispatcher)
        .switchMap { locationId ->
            billingService.isPremiumEnabledLiveData().switchMap {isPremium ->
                locationRepository.getLocation(locationId.toInt(), if(isPremium) "vip" else "list")
            }
        }
    /**
     * Built with asLiveData, so these flows are collected only while observers are active.
     */
    val connectDuration = vpnService.connectDuration.asLiveData()
    val connectBytes = vpnService.connectBytes.asLiveData()
    val remoteIP = vpnService.remoteIP.asLiveData()

    /**
     * Each new remote IP replaces the previous lookup, so an older lookup's results stop reaching
     * observers.
     */
    val server: LiveData<Resource<Server>> = remoteIP.switchMap {
        locationRepository.getServerLocation(it)
    }

    /**
     * Runs sequentially on the main thread: logs the click, calls initDisconnect, runs the
     * disconnect ads with the activity, and disconnects only after those return.
     */
    fun disconnect(activity: Activity){
        coroutineScope.launch(Dispatchers.Main) {
            logService.logEvent("disconnect_clicked")
            vpnService.initDisconnect()
            adsService.initDisconnectAds(activity)
            vpnService.disconnect()
        }
    }

    fun initAd(activity: Activity, container: LinearLayout, template: TemplateView) {
        _isAdsShow.value = false
        viewModelScope.launch {
            adsService.loadNativeAd(activity)
            val res = adsService.showNativeAd(activity, container, template)
            _isAdsShow.value = res
        }
    }
}
