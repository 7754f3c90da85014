/*
 * Feeds the locations screen with the premium state, the location list and the current location
 * id. The list is fetched again whenever premium status changes, from "vip" for premium users and
 * "list" otherwise. The current id comes from a settings flow. setCurrentLocationId writes it back
 * using the reverse of the read mapping and logs an analytics event.
 */
package com.obroto.bestvpn.bestvpn.ui.locations

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

@ActivityScope
class LocationsViewModel @Inject constructor(
        private val locationRepository: LocationRepository,
        private val settingRepository: SettingRepository,
        private val billingService: BillingServiceInterface,
        private val logService: LogService,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val isPremium = billingService.isPremiumEnabledLiveData()
    /**
     * switchMap drops the previous repository LiveData each time premium status changes, so only
     * the list for the latest status is delivered.
     */
    val locations: LiveData<Resource<List<Location>>> = billingService.isPremiumEnabledLiveData()
        .switchMap {
            locationRepository.getLocations(if (it) "vip" else "list" )
        }
    // A stored id of 1 is exposed as 2
    val currentLocationId = settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1).map {
        if (it == 1L) 2L else it
    }.asLiveData(ioDispatcher)

    fun setCurrentLocationId(value: Int) {
        // Id 2 is stored as 1
        val locationId = if (value == 2) 1 else value
        settingRepository.set(SettingKeys.CURRENT_LOCATION_ID, locationId.toLong())
        val parameter = Bundle()
        // The event logs the value as passed, so choosing 2 logs 2 while 1 is stored.
        parameter.putInt("current_locality", value)
        logService.analyticLog("set_current_location", parameter)
    }
}
