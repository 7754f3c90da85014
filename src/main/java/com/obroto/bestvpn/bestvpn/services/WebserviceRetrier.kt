/*
 * Wraps a primary and a reserve Webservice and implements Webservice itself by running each
 * request through one of three retry loops, picked by its return style: suspend calls, LiveData of
 * ApiResponse, or RxJava Observable. Each loop calls the service chosen by the shared useReserv
 * flag and logs failures to analytics. It flips the flag when it reaches its third attempt, so the
 * remaining attempts go to the other service. The flag is never reset, so the service a retry
 * switched to is where later requests start.
 */
package com.obroto.bestvpn.bestvpn.services

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.entities.ChatInitData
import com.obroto.bestvpn.bestvpn.entities.Feedback
import com.obroto.bestvpn.bestvpn.entities.FirebaseUserData
import com.obroto.bestvpn.bestvpn.entities.InitChatResponse
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.entities.MessagesResponse
import com.obroto.bestvpn.bestvpn.entities.OkResponse
import com.obroto.bestvpn.bestvpn.entities.Purchase
import com.obroto.bestvpn.bestvpn.entities.PurchaseCheckResult
import com.obroto.bestvpn.bestvpn.entities.SendMessage
import com.obroto.bestvpn.bestvpn.entities.Server
import com.obroto.bestvpn.bestvpn.repositories.ApiEmptyResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiErrorResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class WebserviceRetrier (
        private val webservice: Webservice,
        private val webserviceReserv: Webservice,
        private val appExecutors: AppExecutors,
        private val logService: LogService
        ) : Webservice {
    /**
     * Shared by all request methods and all three retry styles; false selects the primary
     * webservice. Example: starting from false, a LiveData request that fails twice sends attempts
     * 3 and 4 to the reserve and leaves the flag true. The next request then starts on the
     * reserve, and its own third attempt returns to the primary.
     */
    private var useReserv = false

    private fun getWebservice(usedReserv: Boolean): Webservice {
        return if (usedReserv) webserviceReserv else webservice
    }

    private suspend fun <T> retryCoroutine (calleble: suspend (Webservice)->T): T {
        return retryCoroutineRecursion(calleble, 1)

    }
    /**
     * Makes at most three attempts: the first two on the current service and the third, after the
     * flip, on the other one. Each caught failure is logged under the same analytics event before
     * retrying, and the third failure is rethrown to the caller unchanged.
     */
    private suspend fun <T> retryCoroutineRecursion (calleble: suspend (Webservice)->T, countRetry: Int): T {
        try {
            // the third attempt switches to the other webservice
            if (countRetry == 3) useReserv = !useReserv
            return calleble(getWebservice(useReserv))
        } catch (e: IOException) {
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("api_fetch_error", bundle)
            if (countRetry == 3) throw e else
            return retryCoroutineRecursion(calleble, countRetry + 1)
        } catch (e: TimeoutCancellationException) {
            // Timeouts from withTimeout, as used by getIP and getServerTime, are retried. This
            // catch must stay ahead of the CancellationException one, because
            // TimeoutCancellationException is a subclass of it and would otherwise be rethrown
            // without a retry.
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("api_fetch_error", bundle)
            if (countRetry == 3) throw e else
            return retryCoroutineRecursion(calleble, countRetry + 1)
        } catch (e: CancellationException) {
            // Any other cancellation means the calling coroutine itself was cancelled, so it
            // propagates at once, with no logging and no further attempts.
            throw e
        } catch (e: Exception) {
            // Only unexpected exceptions, not I/O errors or timeouts, are also recorded to
            // Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(e)
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("api_fetch_error", bundle)
            if (countRetry == 3) throw e else
                return retryCoroutineRecursion(calleble, countRetry + 1)
        }
    }

    private fun <T> retryLiveData (calleble: (Webservice)->LiveData<ApiResponse<T>>): LiveData<ApiResponse<T>> {
        val result = MediatorLiveData<ApiResponse<T>>()
        // The mediator is returned before any response exists; the answer of whichever attempt
        // finishes the chain is published through it later.
        retryLiveDataRecursion(result, calleble, 1)
        return result
    }

    /**
     * Unlike the coroutine loop, this one allows four attempts. Attempts 1 and 2 use the current
     * service, attempts 3 and 4 use the other one, the flip happens at 3, and the final response
     * is published at 4.
     */
    internal fun <T> retryLiveDataRecursion (result: MediatorLiveData<ApiResponse<T>>, calleble: (Webservice)->LiveData<ApiResponse<T>>, countRetry: Int) {
        if (countRetry == 3) useReserv = !useReserv
        val data = calleble(getWebservice(useReserv))
        // The source is removed on its first emission, so each attempt's LiveData is read once and
        // a later emission from it cannot start a second retry chain.
        result.addSource(data) { response ->
            result.removeSource(data)
            // after the last attempt the error response itself is published
            val errCallback: ()->Unit = if (countRetry == 4) {{
                // This also covers ApiEmptyResponse, so an empty fourth answer is published as it
                // is. The equality check avoids notifying observers again with a response equal to
                // the current value.
                if (result.value != response) result.value = response
            }} else {{
                retryLiveDataRecursion(result, calleble, countRetry+1)
            }}
            getRetrySource(result, response, errCallback)
        }
    }

    /**
     * Handles one attempt's response: a success is published, while empty and error responses go
     * to errCallback, which retries or, on the last attempt, publishes the response. Only error
     * responses are logged; empty ones retry silently.
     */
    internal fun<T> getRetrySource(result: MediatorLiveData<ApiResponse<T>>, response: ApiResponse<T>, errCallback: ()->Unit) {
        when (response) {
            is ApiSuccessResponse -> {
                // A success is posted through the main-thread executor, and, as with the final
                // error, an equal value already present is not set again.
                appExecutors.mainThread().execute {
                    if (result.value != response) result.value = response
                }
            }
            is ApiEmptyResponse -> errCallback()
            is ApiErrorResponse -> {
                val bundle = Bundle()
                bundle.putString("message", response.errorMessage)
                logService.analyticLog("api_fetch_error", bundle)
                errCallback()

            }
        }
    }

    private fun<T> retryObservable (calleble: (Webservice)->Observable<T>): Observable<T> {
        // The retry chain starts only when the returned Observable is subscribed, and each
        // subscriber starts its own chain of calls.
        return Observable.create { observable ->
            retryObservableRecursion(observable, calleble, 1)
        }
    }

    /**
     * Uses the same four-attempt scheme as the LiveData loop: the flag flips at attempt 3 and the
     * loop gives up at 4.
     */
    private fun<T> retryObservableRecursion (observable: ObservableEmitter<T>, calleble: (Webservice)->Observable<T>, countRetry: Int) {
        if (countRetry == 3) useReserv = !useReserv
        calleble(getWebservice(useReserv)).subscribe({ value ->
            if (value != null) {
                // Each request is treated as single-valued: the first non-null value is forwarded
                // and the emitter completes right after it.
                observable.onNext(value)
                observable.onComplete()
            }
        }, { throwable ->
            if (countRetry == 4) {
                // After the fourth failure the subscriber receives that last error, which is
                // logged like the earlier ones.
                observable.onError(throwable)
                observable.onComplete()
                val bundle = Bundle()
                bundle.putString("message", throwable.message)
                logService.analyticLog("api_fetch_error", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("message", throwable.message)
                logService.analyticLog("api_fetch_error", bundle)
                // Earlier failures are logged and retried without the subscriber seeing them.
                retryObservableRecursion(observable, calleble, countRetry + 1)
            }
        })
    }


    override suspend fun checkPurchase(purchase: Purchase): PurchaseCheckResult {
        return retryCoroutine { webservice -> webservice.checkPurchase(purchase) }
    }
    override fun feedback (feedback: Feedback): LiveData<ApiResponse<Any>> {
        return retryLiveData { webservice -> webservice.feedback(feedback) }
    }

    override suspend fun getConfig(id: Int, type: String): Location {
        return retryCoroutine { webservice -> webservice.getConfig(id, type) }
    }

    override fun getConfigAuth(id: Int, type: String, userData: FirebaseUserData
    ): LiveData<ApiResponse<Location>> {
        return retryLiveData { webservice -> webservice.getConfigAuth(id, type, userData) }
    }

    override suspend fun getConfigReserv(id: Int, type: String): Location {
        return retryCoroutine { webservice -> webservice.getConfigReserv(id, type) }
    }

    override suspend fun getConfigWSTun(id: Int, type: String): Location {
        return retryCoroutine { webservice -> webservice.getConfigWSTun(id, type) }
    }


    override suspend fun getIP(): String {
        // The 2000 ms limit applies to each attempt, so a getIP call that always times out fails
        // after about six seconds across its three attempts.
        return retryCoroutine { webservice -> withTimeout(2000L) { webservice.getIP() } }
    }

    override fun getLocation(id: Int, type: String): LiveData<ApiResponse<Location>> {
        return retryLiveData { webservice -> webservice.getLocation(id, type) }
    }

    override fun getLocations(type: String): LiveData<ApiResponse<List<Location>>> {
        return retryLiveData { webservice -> webservice.getLocations(type) }
    }

    override fun getMessages(chatId: String): Observable<MessagesResponse> {
        // getMessages, initChat and sendMessage use the Observable loop, so they get four attempts
        // like the LiveData requests rather than the three of the suspend requests.
        return retryObservable { webservice -> webservice.getMessages(chatId) }
    }

    override suspend fun getSSConfig(id: Int, type: String, skip_ids: String): Location {
        return retryCoroutine { webservice -> webservice.getSSConfig(id, type, skip_ids) }
    }

    override fun getServerLocation(ip: String):LiveData<ApiResponse<Server>>  {
        return retryLiveData { webservice -> webservice.getServerLocation(ip) }
    }

    override suspend fun getServerTime(): String {
        // Each attempt gets 1000 ms, so a server that never answers makes this fail after about
        // three seconds, when the last TimeoutCancellationException is rethrown.
        return retryCoroutine { webservice -> withTimeout(1000L) { webservice.getServerTime() } }
    }

    override suspend fun getWGConfig(id: Int, type: String, skip_ids: String): Location {
        return retryCoroutine { webservice -> webservice.getWGConfig(id, type, skip_ids) }
    }

    override suspend fun getWGConfigWSTun(id: Int, type: String, skip_ids: String): Location {
        return retryCoroutine { webservice -> webservice.getWGConfigWSTun(id, type, skip_ids) }
    }

    override fun initChat(initData: ChatInitData): Observable<InitChatResponse> {
        return retryObservable { webservice -> webservice.initChat(initData) }
    }

    override suspend fun sendLogs(logs: String): OkResponse {
        return retryCoroutine { webservice -> webservice.sendLogs(logs) }
    }

    override fun sendMessage(message: SendMessage): Observable<OkResponse> {
        return retryObservable { webservice -> webservice.sendMessage(message) }
    }
}
