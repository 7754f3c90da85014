/*
 * Runs two separate counter steps at start-up, each in its own try so a failure in the first still
 * lets the second run, and both report errors to Crashlytics.
 */
package com.obroto.bestvpn.bestvpn

import com.obroto.bestvpn.bestvpn.entities.Config
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.first as Q0

internal suspend fun MainActivity.checkRateDialog() {
    try {
        val appConfig: Config = configRepository.getConfig()
        val appStarts: Long = settingRepository.getLong(
            SettingKeys.APP_START_COUNTER, 0L
        ).Q0()
        // Equality, not >=, so the rate prompt shows on exactly one start: with rateDialogCounter
        // 5 it appears only when the stored count is 5.
        if (appConfig.rateDialogCounter.toLong() == appStarts) {
            withContext(mainDispatcher) {
                rateApp(this@checkRateDialog)
            }
        }
        // Skipped when getConfig, the read or rateApp throws, so the count is not raised on that
        // start.
        settingRepository.set(SettingKeys.APP_START_COUNTER, appStarts + 1L)
    } catch (th: Throwable) {
        FirebaseCrashlytics.getInstance().log("event_code_25007")
        FirebaseCrashlytics.getInstance().recordException(th)
    }
    try {
        val counter: Long = settingRepository.getLong(
            SettingKeys.APP_RUS_BILLING_ENABLED_COUNTER, 0L
        ).Q0()
        // Capped at 3: stored values 0, 1 and 2 are raised by one, and 3 or more are left
        // unchanged.
        if (counter < 3L) {
            settingRepository.set(
                SettingKeys.APP_RUS_BILLING_ENABLED_COUNTER, counter + 1L
            )
        }
    } catch (th: Throwable) {
        FirebaseCrashlytics.getInstance().log("event_code_25007")
        FirebaseCrashlytics.getInstance().recordException(th)
    }
}
