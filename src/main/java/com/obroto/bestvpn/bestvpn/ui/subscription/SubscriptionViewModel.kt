/*
 * Exposes a device's premium state and sends subscription cancel and change requests, all keyed by
 * the device token from Authenticator. premiumState follows the token flow, collected on the IO
 * dispatcher, and starts a new server query whenever the token changes. cancel and save read the
 * token once and return without a request when it is empty.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.DevicePremiumStateResponse
import com.obroto.bestvpn.bestvpn.entities.SubscriptionCancel
import com.obroto.bestvpn.bestvpn.entities.SubscriptionChange
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response
import java.net.HttpURLConnection

@ActivityScope
class SubscriptionViewModel(
    private val authenticator: Authenticator,
    private val webservice: SubscriptionWebservice,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val TAG = "SubscriptionViewModel"

    // Without a device token, a 403 response is reported instead of querying the server
    val premiumState: LiveData<ApiResponse<DevicePremiumStateResponse>> =
        authenticator.getDeviceTokenFlow().asLiveData(ioDispatcher).switchMap {
            if (it == "")
                // MutableLiveData gives switchMap a source that emits this single error value at
                // once.
                return@switchMap MutableLiveData(
                    ApiResponse.create(
                        Response.error<DevicePremiumStateResponse>(
                            HttpURLConnection.HTTP_FORBIDDEN,
                            AuthorizationFailedResponseBody()
                        )
                    )
                )
            // switchMap drops the previous token's source, so only results for the latest token
            // reach observers.
            return@switchMap webservice.devicePremiumStateLiveData(it)
        }

    suspend fun cancel() {
        val deviceToken = authenticator.getDeviceToken()
        if (deviceToken == "") return
        // Failures are logged and swallowed, so callers get no signal about whether the cancel
        // reached the server.
        try {
            webservice.subscriptionCancel(
                SubscriptionCancel(
                    ""
                ), deviceToken
            )
        } catch (e: Throwable) {
            Log.e(TAG, e.message.orEmpty())
            e.printStackTrace()
        }
    }

    /**
     * Sends the chosen period, which may be null, as a subscription change for the current device;
     * errors are only logged.
     */
    suspend fun save(period: String?) {
        val deviceToken = authenticator.getDeviceToken()
        if (deviceToken == "") return
        try {
            webservice.subscriptionChange(
                SubscriptionChange(
                    period
                ), deviceToken
            )
        } catch (e: Throwable) {
            Log.e(TAG, e.message.orEmpty())
            e.printStackTrace()
        }
    }
}
