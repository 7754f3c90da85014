/*
 * Drives the loading screen: it waits for a network connection, loads remote config, settles ad
 * personalization consent and initializes ads, and reports progress through LiveData for the UI to
 * observe. initAppConfig(activity) waits until connected, raises progress to 40 and fetches config
 * under a five-second limit. initApp then settles consent on the IO dispatcher, sets progress to
 * 100, initializes ads under a five-second limit and clears isLoading. Every LiveData write after
 * construction runs inside withContext(mainDispatcher). A Firebase Performance trace is started
 * once connected and stopped after ads initialize.
 */
package com.obroto.bestvpn.bestvpn.ui.loading

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.perf.FirebasePerformance
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.perf.metrics.Trace
import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.Config
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.InternetConnectionService
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import io.reactivex.Observable
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@ActivityScope
class LoadingViewModel(
    private val settingRepository: SettingRepository,
    private val configRepository: ConfigRepository,
    private val adsService: AdsServiceInterface,
    private val logService: LogService,
    private val appExecutors: AppExecutors,
    private val internetConnectionService: InternetConnectionService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    private var gdrpInitialized: Boolean = false

    private var isStarted = false
    /**
     * Created in init, started in initAppConfig once connected, and stopped only on the success
     * path of initApp.
     */
    private var loadingTrace: Trace? = null

    // fields for background logic - gdrp, loading config, init ads
    private var loadingHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set through setAdShown and read by loadAd when it is subscribed, to decide whether to emit
     * at once.
     */
    private var isAdShown = false

    // localData
    private val _isHaveInternet = MutableLiveData(true).apply { value = true }
    val isHaveInternet: LiveData<Boolean> = _isHaveInternet

    /**
     * Stays true until initApp finishes, on both its success and its failure paths.
     */
    private val _isLoading = MutableLiveData(true).apply { value = true }
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Progress in percent: starts at 0, is raised to 40 after connecting and is set to 100 once
     * consent is known.
     */
    private val _LoadingPersent = MutableLiveData(0).apply { value = 0 }
    val loadingPersent: LiveData<Int> = _LoadingPersent

    /**
     * Read once, when the view model is constructed.
     */
    val policyAccepted = settingRepository.getBoolean(SettingKeys.POLICY_ACCEPTED, false)

    init {
        loadingTrace = FirebasePerformance.getInstance().newTrace("app_loading_activity")
    }

    /**
     * Settles consent in two stages. The consent SDK update, limited to 5000 ms, resumes with true
     * when the location is not in the EEA. Otherwise it resumes with whether the status is
     * PERSONALIZED, or with null if the status is UNKNOWN. Only null leads to the consent form. A
     * failure or timeout propagates to the caller. Example: an EEA user whose status is
     * NON_PERSONALIZED gets false with no form.
     */
    private suspend fun initGDRP(activity: Activity): Boolean {
        gdrpInitialized = true
        var isPersonalized: Boolean? = null
        withTimeout(5000) {
            isPersonalized = suspendCancellableCoroutine<Boolean?> {
                val consentInformation = ConsentInformation.getInstance(activity)
                consentInformation.requestConsentInfoUpdate(
                    arrayOf("pub-0000000000000000"),
                    object : ConsentInfoUpdateListener {

                        override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                            //gather consent status
                            if (!it.isActive) return

                            if (!consentInformation.isRequestLocationInEeaOrUnknown) {
                                it.resume(true)
                                return
                            }

                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                it.resume(null)
                            } else {
                                it.resume(consentStatus == ConsentStatus.PERSONALIZED)
                            }
                        }

                        override fun onFailedToUpdateConsentInfo(errorDescription: String?) {
                            // Fails the suspended call, so initGDRP throws instead of returning a
                            // value.
                            if (errorDescription == null)
                                it.cancel(Exception("GDRP get failed"))
                            else
                                it.cancel(Exception("GDRP get failed: $errorDescription"))
                        }
                    })
            }
        }
        // consent status unknown - ask the user with the consent form
        if (isPersonalized == null) {
            // The form is shown on the main dispatcher because initApp calls this from the IO
            // dispatcher.
            withContext(mainDispatcher) {
                try {
                    isPersonalized = showGDRPForm(activity)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Any form error or cancellation falls back to non-personalized ads.
                    isPersonalized = false
                }
            }
        }
        return isPersonalized!!
    }

    /**
     * Builds a form that offers both personalized and non-personalized options and loads it. The
     * form is shown once loaded, and the call resumes with whether the user chose PERSONALIZED.
     * Load errors cancel it with the error description. There is no time limit here, so it waits
     * until the form closes.
     */
    internal suspend fun showGDRPForm(activity: Activity): Boolean {
        return suspendCancellableCoroutine {
            var privacyUrl: URL? = null
            try {
                privacyUrl = URL(GlobalConst.privacyLink)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            var form: ConsentForm? = null
            form = ConsentForm.Builder(activity, privacyUrl)
                .withListener(object : ConsentFormListener() {
                    override fun onConsentFormClosed(
                        consentStatus: ConsentStatus,
                        userPrefersAdFree: Boolean
                    ) {
                        if (!it.isActive) return
                        it.resume(consentStatus == ConsentStatus.PERSONALIZED)
                    }

                    override fun onConsentFormError(errorDescription: String) {
                        if (!it.isActive) return
                        it.cancel(Exception(errorDescription))
                    }

                    override fun onConsentFormLoaded() {
                        if (!it.isActive) return
                        // The elvis fallback resumes with false when form is null.
                        form?.show() ?: run {
                            it.resume(false)
                        }
                    }

                    override fun onConsentFormOpened() {
                    }

                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build()
            form?.load()
        }
    }

    /**
     * Polls every 500 ms and returns only once connected; otherwise it ends only by cancellation.
     */
    suspend fun checkInternet(): Boolean {
        while (!internetConnectionService.isConnected()) {
            delay(500)
        }
        return true
    }

    // init all that we need to run with internet access
    suspend fun initAppConfig(activity: Activity): Config? {
        try {
            //check internet connected or switch to offline
            withContext(mainDispatcher) { _isHaveInternet.value = false }
            checkInternet()
            loadingTrace?.start()
            withContext(mainDispatcher) {
                _isHaveInternet.value = true
                // Only raises progress, so a value already above 40 is kept.
                if (_LoadingPersent.value!! < 40)
                    _LoadingPersent.value = 40
            }
            //config init - remote config data
            return withTimeout(5_000) { initAppConfig() }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Plain remote load, run under the timeout by the activity overload.
     */
    suspend fun initAppConfig(): Config {
        return configRepository.loadParamsFromRemote()
    }

    //GDRP check and init
    private suspend fun checkGDRP(activity: Activity): Boolean {
        adsService.isPersonalized()?.let {
            return it
        } ?: run {
            val isPersonalized = initGDRP(activity)
            adsService.setPersonalized(isPersonalized)
            return isPersonalized
        }
    }

    /**
     * Turns the Rx init stream into a suspend call that resumes with true on completion. Errors
     * are only printed and logged as an analytics event. After an error, the call stays suspended
     * until the 5000 ms timeout in initApp cancels it.
     */
    internal suspend fun initAds(isPersonalized: Boolean) =
        suspendCancellableCoroutine<Boolean> {
            val initDisposable = adsService.initConfig(isPersonalized)
                .subscribe(
                    {},
                    {
                        it.printStackTrace()
                        logService.analyticLog(
                            "ads_service_init_config_fail",
                            Bundle().apply {
                                putString("error", it.message)
                            }
                        )
                    },
                    {
                        it.resume(true)
                    }
                )
            // Disposing on cancellation stops the subscription when the timeout fires.
            it.invokeOnCancellation { initDisposable.dispose() }
        }

    fun setAdShown(adsShown: Boolean) {
        isAdShown = adsShown
    }

    fun pauseAdsShow() {
    }

    /**
     * Removes every callback on the main-looper handler, including a delayed emission that loadAd
     * has posted.
     */
    fun stopLoading() {
        loadingHandler.removeCallbacksAndMessages(null)
    }

    /**
     * With OPEN ads enabled, it emits true after 10,000 ms if no ad has been shown, or at once if
     * one has. With START ads enabled, it emits at once only if an ad was shown and otherwise
     * emits nothing. With neither type enabled, it emits at once.
     */
    private fun loadAd(activity: Activity): Observable<Boolean> {
        return Observable.create { emitter ->
            when {
                adsService.adEnabled(AdsService.AdsTypes.OPEN) -> {
                    if (!isAdShown) {
                        loadingHandler.postDelayed(
                            {
                                emitter.onNext(true)
                                emitter.onComplete()
                            },
                            10_000
                        )
                    } else {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                }
                adsService.adEnabled(AdsService.AdsTypes.START) -> {
                    if (isAdShown) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                }
                else -> {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }
    }


    /**
     * Runs on the IO dispatcher. Progress jumps to 100 as soon as consent is known, before ads
     * initialize. Consent failures and timeouts are caught below as Exception. Example: if the
     * consent update fails, progress keeps its earlier value and isLoading becomes false.
     */
    suspend fun initApp(activity: Activity) {
        withContext(ioDispatcher) {
            try {
                // get consent information to prepare ads
                var isPersonilized = checkGDRP(activity)
                withContext(mainDispatcher) { _LoadingPersent.value = 100 }
                // start init ads
                withTimeout(5000) { initAds(isPersonilized) }
                withContext(mainDispatcher) {
                    _isLoading.value = false
                }
                loadingTrace?.stop()
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(mainDispatcher) {
                    // The failure path also clears isLoading, so the screen leaves its loading
                    // state either way.
                    _isLoading.value = false
                }
            }

        }
    }

}
