/*
 * Backs the premium purchase screen by exposing billing-service state as LiveData, running
 * purchases through the billing dialog and sending the chosen period to the subscription web
 * service. buy sets the in-progress flag before launching and clears it on the main dispatcher on
 * every outcome. subscriptionsV2 picks a new source whenever that flag changes. save runs
 * independently on the injected lifecycle scope, so it is not tied to this ViewModel's scope.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Subscription
import com.obroto.bestvpn.bestvpn.entities.SubscriptionChange
import com.obroto.bestvpn.bestvpn.entities.SubscriptionListResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.BillingService
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import retrofit2.Response

@ActivityScope
class GetPremiumViewModel(
    private val configRepository: ConfigRepository,
    private val billingService: BillingServiceInterface,
    internal val authenticator: Authenticator,
    internal val webservice: SubscriptionWebservice,
    private val coroutineScope: LifecycleCoroutineScope,
    private val context: Context,
    private val logService: LogService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Written only by buy, and always from the main thread: directly before launching, then
     * through withContext(mainDispatcher), because LiveData.value must be set on the main thread.
     */
    val _isInProccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val isInProccess: LiveData<Boolean> = _isInProccess
    /**
     * asLiveData collects the flow on networkDispatcher only while the LiveData has active
     * observers.
     */
    val isAvailable: LiveData<Boolean> =
        billingService.isAvailable().asLiveData(networkDispatcher)
    val isPremiumEnable: LiveData<Boolean> = billingService.isPremiumEnabledLiveData()
    val isRestoreEnabled: LiveData<Boolean> =
        billingService.isRestoreEnabled().asLiveData(networkDispatcher)
    val isTrialEnabled: LiveData<Boolean> =
        billingService.isTrialEnabled().asLiveData(networkDispatcher)
    val premiumPeriod: LiveData<String> =
        billingService.currentPeriod().asLiveData(networkDispatcher)
    val subscriptions: LiveData<List<Subscription>> = configRepository.subscriptions

    /**
     * Both hold the selected option and start at R.id.year, but nothing here keeps them in sync.
     */
    val checkedIdLiveData = MutableLiveData(R.id.year)
    var checkedId: Int = R.id.year

    /**
     * switchMap runs on the initial false and on every later flag change, and `state` is never
     * read. A purchase therefore produces two new sources, one when it starts and one when it
     * ends. The `is` check smart-casts because billingService is a private val.
     */
    val subscriptionsV2: LiveData<ApiResponse<SubscriptionListResponse>> = isInProccess.switchMap { state ->

        if (billingService is BillingServiceRussia) {
            billingService.getSubscriptionsList()
        } else {
            // Only the Russian billing service provides a subscription list; others get a 403 response
            val errorResponse = Response.error<SubscriptionListResponse>(
                403,
                object : ResponseBody() {
                    // Body text is stored as UTF-8 bytes, so contentLength counts bytes rather
                    // than characters.
                    private val content = "Authorization failed".toByteArray(Charsets.UTF_8)

                    override fun contentLength(): Long = content.size.toLong()

                    override fun contentType(): MediaType = "text/plain".toMediaType()

                    // Each call builds a fresh Buffer, so every read starts from the full content.
                    override fun source(): BufferedSource {
                        val buffer = Buffer()
                        buffer.write(content)
                        return buffer
                    }
                }
            )

            // Wrapping the response keeps both branches typed as
            // LiveData<ApiResponse<SubscriptionListResponse>>.
            MutableLiveData(ApiResponse.create(errorResponse))
        }
    }

    /**
     * The same bundle carries the click event and then the result event. Putting "name" again just
     * overwrites it with the same value. pageType is passed to the billing dialog unchanged.
     */
    fun buy(name: String, activity: Activity, pageType: Int) {
        val bundle = Bundle()
        bundle.putString("name", name)
        logService.analyticLog("no_ads_screen_buy_clicked", bundle)
        // This is set synchronously before the coroutine starts, so observers see true before the
        // dialog opens. The caller must be on the main thread.
        _isInProccess.value = true
        viewModelScope.launch(ioDispatcher) {
            try {
                val result = billingService.showBillingDialog(activity, name, pageType)
                // A false result means the dialog finished without a purchase. It is only logged
                // and does not show a toast.
                if (result) {
                    bundle.putString("name", name)
                    logService.analyticLog("no_ads_screen_buy_ok", bundle)
                } else {
                    bundle.putString("name", name)
                    logService.analyticLog("no_ads_screen_buy_not_ok", bundle)
                }
                withContext(mainDispatcher) {
                    _isInProccess.value = false
                }
            } catch (exception: BillingService.BillingException) {
                exception.printStackTrace()
                withContext(mainDispatcher) {
                    _isInProccess.value = false
                    Toast.makeText(activity, R.string.m_error_fetch_data, Toast.LENGTH_SHORT).show()
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                // Any other failure is logged and recorded in Crashlytics before the flag is reset
                // and the same error toast is shown.
                FirebaseCrashlytics.getInstance().log("event_code_25046")
                FirebaseCrashlytics.getInstance().recordException(exception)
                withContext(mainDispatcher) {
                    _isInProccess.value = false
                    Toast.makeText(activity, R.string.m_error_fetch_data, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun save(period: String){

        // launchWhenStarted suspends the block until the lifecycle reaches STARTED. The call gives
        // no result back, and failures are only printed.
        coroutineScope.launchWhenStarted {
            withContext(Dispatchers.IO){
                val token = authenticator.getDeviceToken()
                // An empty device token skips the request. return@withContext leaves only the IO
                // block.
                if (token == "") return@withContext

                try {
                    webservice.subscriptionChange(SubscriptionChange(period),token)
                } catch (exception: Throwable) {
                    exception.printStackTrace()
                }
            }
        }

    }

}
