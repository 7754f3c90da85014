/*
 * Handles billing through a web payment page and a subscription web service. On creation it makes
 * sure a device token is stored, asking the service for one if needed. It then polls the server's
 * premium state every 10 seconds and stores the expiry in settings. Ads are turned on or off to
 * match that expiry. The stored expiry also drives the premium flows, and a separate one-day
 * free-use window is tracked from the first check.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.DeviceCreate
import com.obroto.bestvpn.bestvpn.entities.PayStart
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@ActivityScope
class BillingServiceIran(
    private val context: Context,
    private val settingRepository: SettingRepository,
    private val webservice: SubscriptionWebservice,
    private val adsService: AdsServiceInterface,
    private val limitDialogService: LimitDialogService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: LifecycleCoroutineScope
) :
    BillingServiceInterface {
    /**
     * Set to true at the very start of checkAvailable, before any token is created, so it stays
     * true even when token creation throws.
     */
    private val _isAvailable = MutableStateFlow(false)
    override fun isAvailable(): StateFlow<Boolean> = _isAvailable

    init {
        // checkAvailable never returns normally, so this coroutine runs until the scope is
        // cancelled. A thrown BillingException or network error ends the polling and is only
        // logged.
        coroutineScope.launchWhenCreated {
            try {
                checkAvailable(true)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().log("event_code_25025")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private val isRestoreEnabled = MutableStateFlow(false)
    private val isTrialEnabled = MutableStateFlow(false)
    override fun isRestoreEnabled(): Flow<Boolean> = isRestoreEnabled
    override fun isTrialEnabled(): Flow<Boolean> = isTrialEnabled
    override suspend fun showBillingDialog(
        activity:Activity,
        name: String,
        pageType: Int
    ): Boolean {
        // Sends PayStart with empty fields plus the device token, and opens the returned pay_url
        // in whatever app handles ACTION_VIEW. Failures to open it are shown as a toast.
        val deviceToken = getDeviceToken();
        val token = webservice.payStart(PayStart("","","",0),deviceToken)
        val convurl = token.pay_url
        val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(token.pay_url))
        try {
            activity.startActivity(myIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, R.string.m_error_privacy_activity_not_found, Toast.LENGTH_LONG)
                .show()
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(activity, "Security problems", Toast.LENGTH_SHORT).show()
        }
        // Always returns false, because the purchase result is not known here. A completed payment
        // only shows up on a later checkStatus poll.
        return false;
    }

    /**
     * Writes 0 only when an expiry is stored, which avoids a redundant write. Ads are re-enabled
     * in every case.
     */
    private suspend fun degrantPremium() {
        withContext(ioDispatcher) {
            val expires = settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).first();
            if (expires != 0L) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, 0L)

            }
            adsService.setAdsDisables(false)
            limitDialogService.updateAdsDisableState(false)
        }
    }

    private suspend fun getDeviceToken(): String {

        return settingRepository.getString(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN, "").first()
    }

    /**
     * Ads are disabled only for a future expiry. For example, time = now + 3,600,000 gives true,
     * while an already-past time stores the value but leaves ads on.
     */
    private suspend fun grantPremium(time: Long) {
        withContext(ioDispatcher) {
            val expires = settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).first();
            if (expires != time) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, time)
            }
            adsService.setAdsDisables(time > System.currentTimeMillis())
            limitDialogService.updateAdsDisableState(time > System.currentTimeMillis())
        }
    }

    private suspend fun setDeviceToken(token: String) {
        settingRepository.set(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN, token)
    }

    override fun setActivity(activity: Activity) {

    }

    class BillingException : Throwable()
    suspend fun checkAvailable(first:Boolean) {
        withContext(ioDispatcher) {
            _isAvailable.value = true
            val deviceToken = getDeviceToken();
            // An empty string means no token has been stored yet. The server must return a
            // non-empty token, or polling never starts.
            if (deviceToken == "") {
                val deviceTokenCreate = webservice.deviceCreate(DeviceCreate("","","","","",""))
                if (deviceTokenCreate.device_token == "") {
                   throw BillingException();
                }
                setDeviceToken(deviceTokenCreate.device_token);
            }
            // Poll the premium state every 10 seconds
            while (true){
                // Each poll runs as its own coroutine, so a slow request does not delay the next
                // tick. launchWhenStarted holds the check while the lifecycle is below STARTED.
                coroutineScope.launchWhenStarted {
                    checkStatus()
                }
                delay(10000)
            }
        }
    }

    /**
     * Requires a device token, so it should only run after checkAvailable has stored one.
     */
    suspend fun checkStatus() {
        val deviceToken = getDeviceToken();
        val deviceTokenCreate = webservice.devicePremiumState(deviceToken)
        // Premium is granted only when the type is exactly "premium" and the expiry is not earlier
        // than now. Otherwise premium is removed.
        if (deviceTokenCreate.premium_type != "premium") {
            degrantPremium()
            return
        }
        if (deviceTokenCreate.premium_expire.before(Date())){
            degrantPremium()
            return
        }
        grantPremium(deviceTokenCreate.premium_expire.time);

    }

    override fun currentPeriod(): Flow<String> {
        // Returns "year" when no period has been stored.
        return settingRepository.getString(SettingKeys.PREMIUM_PERIOD, "year")
    }

    override suspend fun isFreeExceded(): Boolean {
        return withContext(ioDispatcher) {
            val firstUse =
                settingRepository.getLong(SettingKeys.SUBSCRIPTION_FREE_EXPIRE_DATE, 0).first();
            // The first call records the current time as the start of the free window and reports
            // it as not exceeded.
            if (firstUse == 0L) {
                settingRepository.set(
                    SettingKeys.SUBSCRIPTION_FREE_EXPIRE_DATE,
                    System.currentTimeMillis()
                )
                return@withContext false
            }

            // The window lasts 86,400,000 ms. With firstUse = T, a check at exactly T + 86,400,000
            // still returns false, and any later check returns true.
            if (firstUse + 1000 * 60 * 60 * 24 >= System.currentTimeMillis()) {
                return@withContext false
            } else {
                return@withContext true
            }

        }

    }

    override fun isPremiumEnabled(): Flow<Boolean> {
        // The comparison with the current time runs only when the stored value emits, so the
        // result does not flip by itself when the expiry passes.
        return settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).map { expire ->
            expire > System.currentTimeMillis()
        }
    }

    override fun isPremiumEnabledLiveData(): LiveData<Boolean> {
        // The flow is collected on ioDispatcher while the LiveData has active observers.
        return isPremiumEnabled().asLiveData(ioDispatcher)
    }
}
