/*
 * Shows two dialogs that offer a rewarded ad in exchange for more connection time, but only when
 * the datastore reports a duration limit with positive short and long values and ads are not
 * disabled. Each dialog method suspends to read three config values, then launches on the main
 * dispatcher to build an AlertDialog. The neutral button shows a progress bar and requests a
 * rewarded ad; on success it calls the caller's extendLimit with the long duration and toasts the
 * minutes it returns. The passed activity is cast to MainActivity throughout. The ads-disabled
 * flag is seeded from shared preferences at construction and can later be changed through
 * updateAdsDisableState.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LimitDialogService(
    context: Context,
    val logService: LogService,
    private val configRepository: ConfigDatastoreRepository,
    val adsService: AdsServiceInterface,
    val coroutineScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher
) {
    /**
     * When true, both dialog methods return without showing anything.
     */
    private var isDisableAds: Boolean = false

    init {
        // Read only once, at construction, so later changes to the stored flag reach this class
        // only through updateAdsDisableState; a missing key counts as ads enabled.
        val adsSp = context.getSharedPreferences(GlobalConst.ADS_SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)
        val flag = adsSp.getBoolean(SettingKeys.ADS_DISABLED, false)
        updateAdsDisableState(flag)
    }

    suspend fun showLimitExtendDialog(
        activity: Activity,
        extendLimit: (minutes: Int) -> Int,
    ) {
        logService.analyticLog("show_limit_extend_dialog_start", Bundle())
        // first() takes the flow's current value and stops collecting, so the dialog reflects the
        // config at call time only.
        val isLimit = configRepository.connectDurationLimited().first()
        val shortDuration = configRepository.connectDurationLimitShort().first()
        val duration = configRepository.connectDurationLimitLong().first()
        // Both durations must be positive; for example, a short value of 30 with a long value of 0
        // shows no dialog.
        val isDurationExist = isLimit && shortDuration > 0 && duration > 0
        if (isDurationExist && !isDisableAds) {
            // The suspend function returns once this is launched, not when the dialog is
            // dismissed; the dialog and its callbacks run on the main dispatcher.
            coroutineScope.launch(mainDispatcher) {
                // The cast throws for any Activity that is not a MainActivity, and the early
                // return means no dialog is built while the activity is below STARTED.
                if (!(activity as MainActivity).lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    return@launch
                }
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle(
                    activity.getString(
                        R.string.m_show_extend_limit_dialog_title
                    )
                )
                // Both values pass through durationToText, so 30 and 120 appear as "30 minute" and
                // "2 hour".
                dialogBuilder.setMessage(
                    activity.getString(
                        R.string.m_show_extend_limit_dialog_body,
                        durationToText(shortDuration),
                        durationToText(duration)
                    )
                )
                dialogBuilder.setPositiveButton(
                    activity.getString(R.string.ok)
                ) { di, _ ->
                    di.dismiss()
                    logService.analyticLog("show_limit_extend_dialog_click_ok", Bundle())
                }

                dialogBuilder.setNeutralButton(
                    activity.getString(R.string.m_extend_limit_more_time, durationToText(duration))
                ) { di, _ ->
                    di.dismiss()
                    logService.analyticLog("show_limit_extend_dialog_click_reward", Bundle())
                    (activity as MainActivity).showProgressbar()
                    // The subscribe callback gets a Boolean: only true calls extendLimit with the
                    // long duration and toasts its returned minutes, while either branch hides the
                    // progress bar.
                    val observable = adsService.showRewardedAd(activity)
                    observable.subscribe { shown: Boolean ->
                        val t = if (shown) {
                            val minutes = extendLimit(duration)
                            Toast.makeText(
                                activity,
                                "You have " + durationToText(minutes),
                                Toast.LENGTH_LONG
                            )
                        } else {
                            Toast.makeText(activity, "Somethink wrong", Toast.LENGTH_SHORT)
                        }
                        t.show()
                        (activity as MainActivity).hideProgressbar()
                    }
                }

                dialogBuilder.setIcon(R.mipmap.ic_launcher)
                dialogBuilder.create().show()
                // Logged after show(), so it counts only dialogs that were actually displayed.
                logService.analyticLog("show_limit_extend_dialog_shown", Bundle())
            }
        }
    }

    /**
     * Follows the same steps as showLimitExtendDialog, but its message takes no durations, and the
     * ad request runs inside a further coroutine.
     */
    suspend fun showLimitExtendedDialog(
        activity: Activity,
        extendLimit: (minutes: Int) -> Int,
    ) {
        // Runs before the config and ads checks, so the caller's callback receives 0 even when no
        // dialog follows; its return value is ignored.
        extendLimit(0)
        logService.analyticLog("show_limit_extended_dialog_start", Bundle())
        val isLimit = configRepository.connectDurationLimited().first()
        val shortDuration = configRepository.connectDurationLimitShort().first()
        val duration = configRepository.connectDurationLimitLong().first()
        val isDurationExist = isLimit && shortDuration > 0 && duration > 0
        if (isDurationExist && !isDisableAds) {
            coroutineScope.launch(mainDispatcher) {
                if (!(activity as MainActivity).lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    return@launch
                }
                val dialogBuilder = AlertDialog.Builder(activity)
                dialogBuilder.setTitle(
                    activity.getString(
                        R.string.m_extend_limit_dialog_title
                    )
                )
                dialogBuilder.setMessage(
                    activity.getString(
                        R.string.m_extend_limit_dialog_body
                    )
                )
                dialogBuilder.setPositiveButton(
                    activity.getString(R.string.ok)
                ) { di, _ ->
                    di.dismiss()
                    logService.analyticLog("show_limit_extended_dialog_click_ok", Bundle())
                }

                dialogBuilder.setNeutralButton(
                    activity.getString(R.string.m_extend_limit_more_time, durationToText(duration))
                ) { di, _ ->
                    di.dismiss()
                    logService.analyticLog(
                        "show_limit_extended_dialog_click_rewarded",
                        Bundle()
                    )
                    (activity as MainActivity).showProgressbar()
                    // Unlike the other dialog, the ad request starts in a new coroutine on the
                    // main dispatcher, launched from the click handler.
                    coroutineScope.launch(mainDispatcher) {
                        val observable = adsService.showRewardedAd(activity)
                        observable.subscribe { shown: Boolean ->
                            val t = if (shown) {
                                val minutes = extendLimit(duration)
                                Toast.makeText(
                                    activity,
                                    "You have " + durationToText(minutes),
                                    Toast.LENGTH_LONG
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    "Somethink wrong",
                                    Toast.LENGTH_SHORT
                                )
                            }
                            t.show()
                            (activity as MainActivity).hideProgressbar()
                        }
                    }
                }

                dialogBuilder.setIcon(R.mipmap.ic_launcher)
                val dialog = dialogBuilder.create()
                dialog.show()
                logService.analyticLog("show_limit_extended_dialog_shown", Bundle())
            }
        }
    }

    /**
     * Returns only the largest nonzero unit and drops the remainder: 1500 gives "1 day", 150 gives
     * "2 hour" with the 30 minutes lost, and 45 gives "45 minute"; zero or negative input falls
     * through to "0 minute".
     */
    private fun durationToText(minutes: Int): String {
        val days = minutes.div(24 * 60)
        // Taken modulo 24 so it counts only the hours within the current day; it is consulted only
        // when days is 0.
        val hours = minutes.div(60).rem(24)
        val min = minutes.rem(60)
        return if (days == 1) {
            String.format("%d day", days)
        } else if (days > 1) {
            String.format("%d day", days)
        } else if (hours == 1) {
            String.format("%d hour", hours)
        } else if (hours > 1) {
            String.format("%d hour", hours)
        } else if (min == 1) {
            String.format("%d minute", min)
        } else if (min > 1) {
            String.format("%d minute", min)
        } else {
            "0 minute"
        }
    }

    /**
     * Affects only later calls; a dialog that is already launched or showing is not changed.
     */
    fun updateAdsDisableState(isDisabled: Boolean) {
        isDisableAds = isDisabled
    }
}
