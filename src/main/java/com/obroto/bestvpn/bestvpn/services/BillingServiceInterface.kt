/*
 * Defines the billing contract: availability, premium, trial, period and restore state exposed as
 * flows, premium state also as LiveData, plus suspending calls that show the purchase dialog and
 * check a free limit.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BillingServiceInterface {
    enum class Period {
        week,
        month,
        year
    }

    /**
     * Only availability is a StateFlow, so callers can read its current value without collecting.
     */
    fun isAvailable(): StateFlow<Boolean>
    fun isPremiumEnabled(): Flow<Boolean>
    fun isTrialEnabled(): Flow<Boolean>
    fun currentPeriod(): Flow<String>
    fun isRestoreEnabled(): Flow<Boolean>

    fun isPremiumEnabledLiveData(): LiveData<Boolean>

    suspend fun showBillingDialog(
        activity: Activity,
        name: String,
        pageType: Int
    ): Boolean

    suspend fun isFreeExceded(): Boolean;

    fun setActivity(activity: Activity)
}
