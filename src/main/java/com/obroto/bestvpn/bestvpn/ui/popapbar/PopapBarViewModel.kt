package com.obroto.bestvpn.bestvpn.ui.popapbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.services.InternetConnectionService
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The connectivity banner's state: whether the device is online, checked every second while the
 * banner watches.
 */
@ActivityScope
class PopapBarViewModel(
    private val logService: LogService,
    private val internetConnectionService: InternetConnectionService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val haveInternet = MutableLiveData(true)

    val isHaveInternet: LiveData<Boolean> = haveInternet

    /**
     * Runs until the caller's scope ends. Losing the connection is logged once per loss.
     */
    suspend fun watchConnection() {
        while (true) {
            val connected = withContext(ioDispatcher) { internetConnectionService.isConnected() }
            withContext(mainDispatcher) {
                if (haveInternet.value != connected) {
                    if (!connected) logService.logEvent("no_internet_shown")
                    haveInternet.value = connected
                }
            }
            delay(1000)
        }
    }
}
