/*
 * Keeps premium access in step with the server's device premium state, and starts card payments
 * through the CloudPayments SDK. Once the lifecycle is created, init resets the stored period and
 * enters checkAvailable. Every 10 seconds checkAvailable launches a user-state collector and a
 * checkStatus call. checkStatus fetches the device state and updates the period, restore and trial
 * flags. It shows a dialog for a new payment failure, then grants or revokes premium by writing
 * PREMIUM_EXPIRES and switching ads. showBillingDialog logs the user in if needed, requests an
 * invoice, then opens the payment screen. The activity must be supplied through setActivity before
 * failure dialogs can appear.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.DevicePremiumStateResponse
import com.obroto.bestvpn.bestvpn.entities.PayStart
import com.obroto.bestvpn.bestvpn.entities.PayStartResponse
import com.obroto.bestvpn.bestvpn.entities.SubscriptionListResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.cloudpayments.sdk.api.models.PaymentDataPayer
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDK
import ru.cloudpayments.sdk.configuration.PaymentConfiguration
import ru.cloudpayments.sdk.configuration.PaymentData

@ActivityScope
class BillingServiceRussia(
    private val context: Context,
    private val settingRepository: SettingRepository,
    private val webservice: SubscriptionWebservice,
    private val adsService: AdsServiceInterface,
    private val limitDialogService: LimitDialogService,
    private val authenticator: Authenticator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: LifecycleCoroutineScope,
) : BillingServiceInterface {
    /**
     * Request code passed to CloudpaymentsSDK.start, so the payment screen's result for this
     * activity can be matched by it.
     */
    val REQUEST_CODE_PAYMENT: Int = 136

    /**
     * Assigned only by setActivity; checkStatus tests isInitialized and skips the failure dialog
     * until an activity has been set.
     */
    private lateinit var activity: Activity
    val TAG = "BillingServiceRussia"

    /**
     * Guards against stacking failure dialogs, since checkStatus runs repeatedly; it is set before
     * show and cleared by the dismiss listener.
     */
    private var dialogShown: Boolean = false

    private val isAvailable = MutableStateFlow(false)
    private val isRestoreEnabled = MutableStateFlow(false)
    /**
     * Trial starts as available and is only replaced after the first successful status response.
     */
    private val isTrialEnabled = MutableStateFlow(true)

    override fun isRestoreEnabled() = isRestoreEnabled
    override fun isTrialEnabled() = isTrialEnabled

    /**
     * checkAvailable loops forever, so this block does not finish normally; the catch only records
     * failures thrown from it or from setPeriod.
     */
    init {
        coroutineScope.launchWhenCreated {
            try {
                setPeriod("year")
                checkAvailable(true)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().log("event_code_25025")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }

    /**
     * Returns 0 when no failed invoice has been stored yet.
     */
    private suspend fun getLastFailInvoice() =
        settingRepository.getLong(SettingKeys.BILLING_LAST_FAIL_INVOICE, 0).first()

    /**
     * Returns an empty string when no failure reason has been stored yet.
     */
    private suspend fun getLastFailReason() =
        settingRepository.getString(SettingKeys.BILLING_LAST_FAIL_REASON, "").first()

    /**
     * Does nothing without a device token, so premium state is left as stored until login provides
     * one.
     */
    suspend fun checkStatus() {
        var s = authenticator.getDeviceToken()
        if (s == "") {
            return;
        }

        var data: DevicePremiumStateResponse

        try {
            data = webservice.devicePremiumState(s)
        } catch (e: Throwable) {
            // A 403 clears the token, which makes the next showBillingDialog call go through
            // login. Other errors leave premium state untouched.
            if (e.message?.contains("HTTP 403") == true) {
                authenticator.setDeviceToken("")
            }
            Log.e(TAG, e.message ?: "")
            e.printStackTrace()
            return
        }

        // Unknown periods are stored as year by setPeriod.
        setPeriod(data.premium_period)
        isRestoreEnabled.emit(data.is_restore_available)
        isTrialEnabled.emit(data.is_trial_available)

        var showDialog = false
        // A fail_invoice_id of 0 means no failure. With server invoice 42 and stored 41 the dialog
        // shows. With stored 42 it shows only if the reason text differs from the stored one.
        if (data.fail_invoice_id != 0.toLong()) {
            var lastFailInvoice = getLastFailInvoice()
            if (data.fail_invoice_id != lastFailInvoice) {
                showDialog = true;
            } else {
                var lastFailReason = getLastFailReason()
                if (data.fail_reason != lastFailReason) {
                    showDialog = true;
                }
            }
        }
        if (showDialog && ::activity.isInitialized && !dialogShown) {
            // Dialogs are built on the main thread. An IllegalStateException from building or
            // showing is recorded instead of being propagated.
            withContext(Dispatchers.Main) {
                try {
                    dialogShown = true
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.payment_failed)
                        .setMessage(data.fail_reason)
                        .setOnDismissListener(DialogInterface.OnDismissListener {
                            dialogShown = false
                        })
                        .setPositiveButton(R.string.ok,
                            { dialog, id ->
                                coroutineScope.launch(Dispatchers.IO) {
                                    setLastFailInvoice(data.fail_invoice_id)
                                    setLastFailReason(data.fail_reason)
                                }
                                dialog.dismiss()
                            }
                        )
                        .show()
                } catch (e: java.lang.IllegalStateException) {
                    FirebaseCrashlytics.getInstance().log("event_code_25045")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }

        // Premium needs both a premium type and an expiry in the future. For example, type premium
        // with an expiry of yesterday revokes premium.
        if (data.premium_type == "premium" || data.premium_type == "premium_trial") {

            var expired = false
            if (data.premium_expire.before(Date())) {
                expired = true
            }

            if (expired) {
                degrantPremium()
            } else {
                grantPremium(data.premium_expire.time)
            }
        } else {
            degrantPremium()
        }
    }

    /**
     * Returns true only when the payment screen was started. Without a token it opens login and
     * waits up to 60 seconds for a loaded user. It then runs itself again and returns false. If no
     * user arrives in time, withTimeout throws TimeoutCancellationException out of this method.
     */
    override suspend fun showBillingDialog(activity: Activity, name: String, pageType: Int): Boolean {

        val s = authenticator.getDeviceToken()
        if (s == "") {

            withContext(mainDispatcher) {
                authenticator.login(activity)
                withTimeout(60000L) {
                    authenticator.userFlow
                        .filter {
                            !it.isLoading && it.user != null
                        }
                        .first()
                    showBillingDialog(activity, name, pageType)
                    delay(2000)
                }
            }
            return false
        }

        // Product names map to periods: podpiska_mounth gives month, podpiska_year gives year, and
        // any other name gives week.
        var pMonths = "week"
        if (name == "podpiska_mounth") {
            pMonths = "month"
        }
        if (name == "podpiska_year") {
            pMonths = "year"
        }

        var data: PayStartResponse
        try {
            // A failed invoice request shows a toast and returns false without opening payment.
            data = webservice.payStartV2(PayStart("1", "RUB", pMonths, pageType), s)
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "")
            e.printStackTrace()

            withContext(mainDispatcher) {
                Toast.makeText(
                    activity,
                    "Произошла ошибка, попробуйте позднее",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }

        // A non-empty fail_reason means the server refused to start payment; the reason is shown
        // and nothing else happens.
        if (data.fail_reason != "") {

            withContext(mainDispatcher) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.payment_not_available_now)
                    .setMessage(data.fail_reason)
                    .setPositiveButton(R.string.ok,
                        { dialog, id ->
                            dialog.dismiss()
                        }
                    )
                    .show()
            }
            return false
        }

        // The server's invoice_id becomes the payment's invoice reference, linking the SDK payment
        // to that invoice. getUser() must be non-null here, because !! throws otherwise.
        val paymentData = PaymentData(
            "1",
            "RUB",
            data.invoice_id.toString(),
            "Подписка на доступ к Simple VPN Premium",
            authenticator.getUser()!!.uid,
            authenticator.getUser()!!.email,
            PaymentDataPayer(),
            ""
        )
        val paymentConfiguration = PaymentConfiguration(
            "YOUR_CLOUDPAYMENTS_PUBLIC_ID",
            paymentData,
            null,
            false,
            false,
            false,
            true,
            language = ""
        )

        // The activity must be an AppCompatActivity, or the cast throws ClassCastException.
        CloudpaymentsSDK.getInstance()
            .start(paymentConfiguration, activity as AppCompatActivity, REQUEST_CODE_PAYMENT)
        return true;
    }

    /**
     * Writes 0 only when the stored expiry differs, and always turns ads back on.
     */
    suspend fun degrantPremium() {
        withContext(ioDispatcher) {
            if (settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).first() != 0.toLong()
            ) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, 0.toLong())
            }
            adsService.setAdsDisables(false)
            limitDialogService.updateAdsDisableState(false)
        }
    }

    /**
     * Stores the expiry in epoch milliseconds. Ads are disabled only if that time is still ahead
     * of the clock at call time.
     */
    private suspend fun grantPremium(time: Long) {
        withContext(ioDispatcher) {
            if (settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0)
                    .first() != time
            ) {
                settingRepository.set(SettingKeys.PREMIUM_EXPIRES, time)
            }
            adsService.setAdsDisables((time > System.currentTimeMillis()))
            limitDialogService.updateAdsDisableState((time > System.currentTimeMillis()))
        }
    }

    private suspend fun setLastFailInvoice(s: Long) {
        settingRepository.set(SettingKeys.BILLING_LAST_FAIL_INVOICE, s)
    }

    private suspend fun setLastFailReason(s: String) {
        settingRepository.set(SettingKeys.BILLING_LAST_FAIL_REASON, s)
    }

    /**
     * Revokes premium only when no user is logged in. A logged-in state with a null user is only
     * logged.
     */
    suspend fun checkAuth() {
        Log.d(TAG, "checkAuth")
        if (!authenticator.userLoggedIn()) {
            Log.d(TAG, "not logged")
            degrantPremium()
        } else if (authenticator.getUser() == null) {
            Log.d(TAG, "user null")

        }
    }

    /**
     * Each pass launches one collector of userFlow and one checkStatus. launchWhenStarted holds
     * both until the lifecycle reaches STARTED. isAvailable becomes true before the first pass.
     */
    suspend fun checkAvailable(first: Boolean) {

        withContext(ioDispatcher) {
            isAvailable.value = true

            // Every 10 seconds: watch the user state and re-check the premium status
            while (true) {
                coroutineScope.launchWhenStarted {
                    authenticator.userFlow.collect(
                        {
                            // Loading states are skipped so premium is not revoked while login
                            // state is still resolving.
                            if (it.isLoading) {
                                return@collect
                            }
                            if (it.user == null) {
                                Log.d(TAG, "userFlow not logged")
                                degrantPremium()
                            } else {
                                Log.d(TAG, "userFlow user logged")
                                checkStatus()
                            }
                        }
                    )
                }
                coroutineScope.launchWhenStarted {
                    checkStatus()
                }
                delay(10000)
            }

        }
    }

    class BillingException : Throwable()


    // Public methods
    override fun currentPeriod(): Flow<String> {
        /**
         * Defaults to year when no period has been stored.
         */
        return settingRepository.getString(SettingKeys.PREMIUM_PERIOD, "year");
    }

    fun getSubscriptionsList(): LiveData<ApiResponse<SubscriptionListResponse>> {
        return webservice.subscriptionList()
    }

    override fun isAvailable(): StateFlow<Boolean> {
        return isAvailable
    }

    /**
     * The first call stores the current time and returns false. Later calls return true once more
     * than 24 hours (86,400,000 ms) have passed since then. For example, a time stored at T gives
     * true at T plus 25 hours. Nothing in this class clears the stored time.
     */
    override suspend fun isFreeExceded(): Boolean {
        return withContext(ioDispatcher) {
            val lastExceed = settingRepository.getLong(
                SettingKeys.SUBSCRIPTION_FREE_EXPIRE_DATE,
                0
            ).first()
            if (lastExceed == 0.toLong()) {
                settingRepository.set(
                    SettingKeys.SUBSCRIPTION_FREE_EXPIRE_DATE,
                    System.currentTimeMillis()
                )
                return@withContext false
            } else {
                return@withContext (lastExceed + 24 * 60 * 60 * 1000 < System.currentTimeMillis())
            }
        }
    }

    /**
     * The comparison with the clock runs only when the stored expiry emits. Passing the expiry
     * time alone does not produce a new false value.
     */
    override fun isPremiumEnabled(): Flow<Boolean> {
        return settingRepository.getLong(SettingKeys.PREMIUM_EXPIRES, 0).map({
            (it > System.currentTimeMillis())
        })
    }

    override fun isPremiumEnabledLiveData(): LiveData<Boolean> {
        // The LiveData collects the flow on ioDispatcher.
        return this.isPremiumEnabled().asLiveData(ioDispatcher)
    }

    override fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Any value other than week, month or year is stored as year; for example, quarter becomes
     * year.
     */
    fun setPeriod(s: String) {
        Log.d(TAG, "setPeriod %s".format(s))
        var period = s
        if (period != "week" && period != "month" && period != "year") {
            period = "year";
        }

        settingRepository.set(SettingKeys.PREMIUM_PERIOD, period);
    }

}
