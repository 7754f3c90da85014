package com.obroto.bestvpn.bestvpn.ui.debug

import androidx.lifecycle.ViewModel

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.repositories.LocationRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The debug screen's view model. The screen itself reads logs through LogSaver, so this holds
 * only the parts the component hands it.
 */
@ActivityScope
class DebugViewModel(
    private val locationRepository: LocationRepository,
    private val settingRepository: SettingRepository,
    private val billingService: BillingServiceInterface,
    private val logService: LogService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel()
