/*
 * Exposes the current location as LiveData built from a chain of sources. The stored location id
 * is read from settings as a flow, with 1 used when none is stored and then remapped to 2, and the
 * flow is converted to LiveData on the IO dispatcher. Each id is switched into a repository
 * lookup, which itself switches on the premium flag, so a change to either the id or the premium
 * state replaces the active lookup.
 */
package com.obroto.bestvpn.bestvpn.ui.curlocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel as f1_2

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.Resource
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map

@ActivityScope
class CurLocationViewModel(private val locationRepository: LocationRepository,
                           @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher, private val settingRepository: SettingRepository, private val billingService: BillingServiceInterface): f1_2() {

    val curLocation: LiveData<Resource<Location>> =
            settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1L)
                .map { l: Long -> if (l == 1L) 2L else l }
                .asLiveData(ioDispatcher)
        .switchMap { locationId: Long? ->
            loadCurLocation(this, locationId)
        }

    companion object {
        @JvmStatic
        fun loadCurLocation(model: CurLocationViewModel, locationId: Long?): LiveData<Resource<Location>> {
            return model.billingService.isPremiumEnabledLiveData().switchMap { isPremium: Boolean ->
                    model.locationRepository.getLocation(locationId!!.toInt(), if (isPremium) "vip" else "list")
                }
        }
    }
}
