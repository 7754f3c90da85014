package com.obroto.bestvpn.bestvpn.ui.problems

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kotlin.math.abs

/**
 * Watches for a device clock that disagrees with the back end's: secure connections fail when it
 * is too far off, so the problems banner asks the user to fix it.
 */
@ActivityScope
class ProblemsViewModel(
    private val locationRepository: ConnectLocationRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val timeNotMatch = MutableLiveData(false)

    fun isTimeNotMatch(): LiveData<Boolean> = timeNotMatch

    /**
     * Asks the back end for its time once. When it can't be reached the banner keeps its state:
     * no answer says nothing about the clock.
     */
    suspend fun init(activity: Activity) {
        val serverTime = try {
            withContext(ioDispatcher) { locationRepository.getTime() }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val skew = abs(System.currentTimeMillis() / 1000 - serverTime)
        withContext(mainDispatcher) {
            timeNotMatch.value = skew > MAX_CLOCK_SKEW_SECONDS
        }
    }

    companion object {
        /** More than five minutes apart counts as a wrong clock. */
        const val MAX_CLOCK_SKEW_SECONDS = 5 * 60L
    }
}
