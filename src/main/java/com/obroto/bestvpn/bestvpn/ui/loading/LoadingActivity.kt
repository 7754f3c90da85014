/*
 * Runs app start-up ahead of the home screen. It asks for notification permission on Android 13
 * and later, loads the config, and moves through a privacy page and an onboarding page as needed.
 * It may then show a start ad and finally opens MainActivity. Control runs showPermission →
 * onRequestPermissionsResult → prepareAppConfig → showPrivacy → showOnboarding → prepareAppStart →
 * start. The destination listener resumes this chain whenever navigation returns to nav_loading.
 * The steps share lastDestinationID, started, config and readyEmitter, and isAdsShowReady lets
 * outside code wait on the moment start-up begins.
 */
package com.obroto.bestvpn.bestvpn.ui.loading

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration

import com.obroto.bestvpn.bestvpn.AppExecutors
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.ActivityLoadingBinding
import com.obroto.bestvpn.bestvpn.di.LoadingComponent
import com.obroto.bestvpn.bestvpn.entities.Config
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsService
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.IntersitialAdsLoaderYandex
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.yandex.mobile.ads.interstitial.InterstitialAd

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingActivity : AppCompatActivity() {
    private val TAG = "LoadingActivity"
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Previous navigation destination; 0 until the listener first runs, and compared against the
     * new destination inside the listener before being overwritten.
     */
    private var lastDestinationID: Int = 0
    private lateinit var navController: NavController
    private lateinit var binding: ActivityLoadingBinding

    /**
     * Request code passed with every permission request; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private val REQUEST_PERMISSION = 578
    @IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    private var isStarted = false
    lateinit var viewModel: LoadingViewModel
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var logService: LogService
    lateinit var activityComponent: LoadingComponent
    lateinit var coroutineScope: LifecycleCoroutineScope
    @Inject
    lateinit var settingRepository: SettingRepository
    @Inject
    lateinit var adsLoaderYandex: AdsLoader<InterstitialAd>
    /**
     * Pending subscriber from isAdsShowReady; prepareAppStart releases it with true, onDestroy
     * completes it without a value, and both set it back to null so it is signalled at most once.
     */
    var readyEmitter: ObservableEmitter<Boolean>? = null
    @Inject
    lateinit var adsService: AdsServiceInterface

    var isAdsShown = false
    /**
     * Set true after an onboarding page is opened or when onboarding was already shown;
     * isAdsShowReady reads it when a subscriber arrives.
     */
    var started = false
    /**
     * Filled by viewModel.initAppConfig; a null value makes showOnboarding skip onboarding and
     * start directly.
     */
    var config: Config? = null
    /**
     * Its queued callbacks are cleared in onStop, onStartAfterInit and cancelStartForWaitOpenAds.
     */
    var startHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Copied from the incoming intent extra keyed by package name plus ".connectLimitState" and
     * passed on to MainActivity under the same key; stays empty when the extra is absent.
     */
    private var connectLimitState: String = ""

/**
 * Picks the next start-up step from the current and previous destination, with UI work deferred
 * until the lifecycle is at least STARTED. For example, privacy → loading hides the action bar and
 * runs showOnboarding, while onboarding2 → loading runs prepareAppStart.
 */
private fun listenDestinationChange(navController: NavController) {
    navController.addOnDestinationChangedListener { controller, destination, arguments ->
        logService.logEvent("loading_on_dest_%s".format(logService.destinationToName(destination.id)))
        Log.d(
            TAG,
            "listenDestinationChange from %s to %s".format(
                logService.destinationToName(lastDestinationID),
                logService.destinationToName(destination.id)
            )
        )
        when (destination.id) {
            R.id.nav_loading -> {
                coroutineScope.launchWhenStarted {
                    hideActionBar()
                }
                // Returning from the privacy page means that step is done, so the onboarding
                // decision runs next.
                if (lastDestinationID == R.id.nav_privacy) {
                    coroutineScope.launchWhenStarted {
                        showOnboarding()
                    }
                }
                // Returning from any of the three onboarding pages ends the flow, so start-up
                // proceeds.
                if (lastDestinationID == R.id.nav_onboarding || lastDestinationID == R.id.nav_onboarding2 || lastDestinationID == R.id.nav_onboarding3) {
                    Log.d(
                        TAG,
                        "last dest onboarding %b, %b, %b".format(
                            lastDestinationID == R.id.nav_onboarding,
                            lastDestinationID == R.id.nav_onboarding2,
                            lastDestinationID == R.id.nav_onboarding3
                        )
                    )
                    coroutineScope.launchWhenStarted {
                        prepareAppStart()
                    }
                }
            }
            R.id.nav_privacy -> {
                coroutineScope.launchWhenStarted {
                    showActionBar()
                }
            }
            R.id.nav_onboarding, R.id.nav_onboarding2, R.id.nav_onboarding3 -> {
                coroutineScope.launchWhenStarted {
                    hideActionBar()
                }
            }
            else -> {
            }
        }
        // Updated only after the branches above, so they compare against the destination being
        // left.
        lastDestinationID = destination.id
    }
}

    /**
     * Back on the privacy page closes the activity instead of popping to nav_loading, which would
     * otherwise trigger the listener's privacy → loading branch and continue into onboarding.
     */
    override fun onBackPressed() {
        val cd = navController.currentDestination
        if (cd != null && cd.id == R.id.nav_privacy) {
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * Finishing after startActivity removes this screen from the back stack, so Back from
     * MainActivity does not return here.
     */
    private fun gotoHomePage() {
        val data = Intent(this, MainActivity::class.java)
        data.putExtra(this.packageName + ".connectLimitState", connectLimitState)
        startActivity(data)
        finish()
    }

    internal fun gotoPrivacyPage() {
        navController.navigate(R.id.nav_privacy, null, null, null)
        val runnable = Runnable { }
        appExecutors.mainThread().execute(runnable)
    }

    /**
     * started becomes true through the main-thread executor after navigate has been called; the
     * two other onboarding variants below follow the same pattern.
     */
    internal fun gotoOnboardingPage() {
        navController.navigate(R.id.nav_onboarding, null, null, null)
        val runnable =
            Runnable { started = true }
        appExecutors.mainThread().execute(runnable)
    }

    internal fun gotoOnboardingPage2() {
        navController.navigate(R.id.nav_onboarding2, null, null, null)
        val runnable =
            Runnable { started = true }
        appExecutors.mainThread().execute(runnable)
    }

    internal fun gotoOnboardingPage3() {
        navController.navigate(R.id.nav_onboarding3, null, null, null)
        val runnable =
            Runnable { started = true }
        appExecutors.mainThread().execute(runnable)
    }


    /**
     * Waits for RESUMED, then starts a separate job in the lifecycle scope on ioDispatcher.
     * Because that job is not a child of the resumed-only block, it is not paused by it, and it is
     * cancelled only when the lifecycle scope ends.
     */
    internal fun prepareAppConfig() {
        coroutineScope.launchWhenResumed {
            coroutineScope.launch(ioDispatcher) {
                config = viewModel.initAppConfig(this@LoadingActivity)

                // initAppConfig can take a while; if the scope was cancelled in the meantime, the
                // job stops before touching navigation.
                if (!isActive) {
                    return@launch
                }

                // Any error thrown anywhere in the showPrivacy → showOnboarding chain is recorded
                // to Crashlytics, and start-up goes no further in this job.
                try {
                    showPrivacy()
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().log("event_code_25050");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Releases a waiting isAdsShowReady subscriber with true first, then, once resumed, records
     * onboarding as shown, initialises the app and runs the start-ad logic on ioDispatcher. It is
     * reached from the listener, showOnboarding and onStartAfterInit; nulling readyEmitter keeps a
     * later call from signalling again.
     */
    internal fun prepareAppStart() {
        if (readyEmitter != null) {
            readyEmitter!!.onNext(true)
            readyEmitter!!.onComplete()
            readyEmitter = null
        }
        coroutineScope.launchWhenResumed {
            coroutineScope.launch(ioDispatcher) {
                // mark onboarding as shown
                settingRepository.set(SettingKeys.ONBOARDING_SHOWN, true)

                viewModel.initApp(this@LoadingActivity)

                // Every outcome ends in start(). ADS_SHOWN differs only in routing the call
                // through coroutineScope.launchWhenStarted.
                val res = adsService.initStartAds(this@LoadingActivity)
                if (res != AdsService.States.ADS_LOADED) {
                    start()
                } else {
                    val res = adsService.showStartAdsCompleteOnShown(this@LoadingActivity)

                    // Only a shown ad delays leaving: start waits until the activity is back in at
                    // least the STARTED state before opening MainActivity.
                    if (res == AdsService.States.ADS_SHOWN) {
                        coroutineScope.launchWhenStarted {
                            start()
                        }
                    } else {
                        start()
                    }
                }
            }
        }
    }

    /**
     * The outcome arrives in onRequestPermissionsResult under REQUEST_PERMISSION.
     */
    private fun requestPermission(permission: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                REQUEST_PERMISSION
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                REQUEST_PERMISSION
            )
        }
    }

    /**
     * Appears after notification permission is denied. OK asks again, but only on Android 13 and
     * later, while Cancel continues start-up without the permission through prepareAppConfig.
     */
    private fun showAlertNotificationPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.permission_required)
        builder.setMessage(R.string.permission_required_message_post_messaging)
        builder.setPositiveButton(
            R.string.ok,
            DialogInterface.OnClickListener { dialogInterface, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    requestPermission(Manifest.permission.POST_NOTIFICATIONS)
                dialogInterface.dismiss()
            }
        )
        builder.setNegativeButton(
            R.string.cancel,
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                coroutineScope.launchWhenCreated {
                    try {
                        prepareAppConfig()
                    } catch (e: CancellationException) {
                        e.printStackTrace()
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().log("event_code_25050");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        )
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * OK requests BIND_VPN_SERVICE under the same request code; Cancel only closes the dialog.
     */
    private fun showAlertVPNPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.permission_required)
        builder.setMessage(R.string.permission_required_message_vpn)
        builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialogInterface, _ ->
            requestPermission(Manifest.permission.BIND_VPN_SERVICE)
            dialogInterface.dismiss()
        })
        builder.setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
        })
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Only when the device runs Android 13 or later and POST_NOTIFICATIONS is missing does this
     * request it and return, leaving onRequestPermissionsResult to continue start-up. Otherwise it
     * goes straight on; on Android 12, for example, the SDK check fails and prepareAppConfig runs
     * at once.
     */
    private fun showPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            return requestPermission(Manifest.permission.POST_NOTIFICATIONS)
        }

        try {
            prepareAppConfig()
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log("event_code_25050");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Injection must come before any use of the injected fields, and the Yandex loader is handed
     * this activity before ads are touched. The listener is registered before showPermission so
     * every navigation the flow triggers is seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(this.packageName + ".connectLimitState")) {
            connectLimitState = intent.getStringExtra(this.packageName + ".connectLimitState")!!
        }
        activityComponent =
            (applicationContext as MyApplication).getLoadingActivityComponent()
        activityComponent.inject(this)

        if (adsLoaderYandex is IntersitialAdsLoaderYandex) {
            (adsLoaderYandex as IntersitialAdsLoaderYandex).setActivity(this)
        }
        coroutineScope = lifecycleScope
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideActionBar()
        navController = findNavController(R.id.nav_host_fragment)
        listenDestinationChange(navController)
        adsService.resetStart()
        viewModel.loadingPersent.observe(this) {
        }
        showPermission()
    }

    /**
     * Completing a pending emitter here lets a subscriber waiting on isAdsShowReady finish instead
     * of waiting forever.
     */
    override fun onDestroy() {
        if (readyEmitter != null) {
            readyEmitter!!.onComplete()
            readyEmitter = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        startHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    internal fun start() {
        gotoHomePage()
    }

    /**
     * Cancels pending handler callbacks, passes isAdsShown to the view model, then continues
     * start-up through prepareAppStart.
     */
    fun onStartAfterInit() {
        startHandler.removeCallbacksAndMessages(null)
        viewModel.setAdShown(isAdsShown)
        Log.d(TAG, "onStartAfterInit")
        prepareAppStart()
    }


    /**
     * The Up arrow enabled on the privacy page closes the activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    /**
     * Only the first entry is checked, since each request carries one permission. A grant
     * continues start-up, a denied POST_NOTIFICATIONS shows the explanation dialog, and any other
     * denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                coroutineScope.launchWhenCreated {
                    try {
                        prepareAppConfig()
                    } catch (e: CancellationException) {
                        e.printStackTrace()
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().log("event_code_25050");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

            } else if (permissions.isNotEmpty() && permissions.get(0) == Manifest.permission.POST_NOTIFICATIONS) {
                showAlertNotificationPermissionDialog()
            }
        }
    }

    fun cancelStartForWaitOpenAds() {
        startHandler.removeCallbacksAndMessages(null)
    }

    /**
     * If onboarding has not been shown, onboardingType 1, 2 or 3 opens the matching page on the
     * main dispatcher. A null config or type 0 starts directly, and any other value, such as 4,
     * leaves the screen where it is. If onboarding was shown before, start-up proceeds and started
     * is set.
     */
    suspend fun showOnboarding() {
        withContext(ioDispatcher) {
            val onboardingShown = settingRepository.getBoolean(SettingKeys.ONBOARDING_SHOWN, false).first()
            if (!onboardingShown) {
                if (config == null || config!!.onboardingType == 0) {
                    Log.d(TAG, "config null or onboardin zero")
                    prepareAppStart()
                    return@withContext
                }
                withContext(mainDispatcher) {
                    if (config!!.onboardingType == 1) {
                        gotoOnboardingPage()
                    } else if (config!!.onboardingType == 2) {
                        gotoOnboardingPage2()
                    } else if (config!!.onboardingType == 3) {
                        gotoOnboardingPage3()
                    }
                }
            } else {
                Log.d(TAG, "onboaring shown early")
                prepareAppStart()
                started = true
            }
        }
    }


    /**
     * An accepted policy skips straight to the onboarding decision. Otherwise the privacy page
     * opens, and the listener resumes with showOnboarding once navigation returns to nav_loading.
     */
    suspend fun showPrivacy() {
        withContext(ioDispatcher) {
            val policyAccepted = settingRepository.getBoolean(SettingKeys.POLICY_ACCEPTED, false).first()
            if (policyAccepted) {
                showOnboarding()
                return@withContext
            }
            withContext(mainDispatcher) {
                gotoPrivacyPage()
            }
        }
    }


    fun hideActionBar() {
        val ac = ((supportActionBar) ?: return)
        if (ac.isShowing) {
            ac.hide()
        }
    }


    /**
     * Also enables the Up arrow, whose press onSupportNavigateUp turns into finish.
     */
    fun showActionBar() {
        val ac = ((supportActionBar) ?: return)
        if (!ac.isShowing) {
            ac.show()
        }
        ac.setDisplayHomeAsUpEnabled(true)
        ac.setDisplayShowHomeEnabled(true)
    }


    /**
     * stopLoading always runs on the UI thread, whichever thread calls this.
     */
    fun onAdLoaded() {
        runOnUiThread {
            viewModel.stopLoading()
        }
    }

    /**
     * Each subscription checks the state once. If the loading page is current and started is true,
     * it emits true and completes at once; otherwise the emitter is stored in readyEmitter,
     * replacing any earlier one. For example, a subscriber arriving while nav_onboarding is shown
     * waits until prepareAppStart emits true.
     */
    fun isAdsShowReady(): Observable<Boolean> {
        return Observable.create(ObservableOnSubscribe<Boolean> {
            it.run {
                // keep the emitter until the loading page has started
                if (!(lastDestinationID == R.id.nav_loading
                            && started)
                ) {
                    readyEmitter = this
                    if (!(lastDestinationID == R.id.nav_loading
                                && started)
                    ) {
                        return@ObservableOnSubscribe
                    }
                }
                onNext(true)
                onComplete()
            }
        })

    }
}
