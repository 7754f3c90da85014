/*
 * Hosts the app's main navigation-drawer screen. It wires the toolbar, drawer and navigation
 * controller together, shows the signed-in user in the drawer header, and reacts to VPN connection
 * changes. onCreate injects dependencies from the application's component and sets coroutineScope
 * to lifecycleScope before anything else uses them. Connection states flow from vpnService.state
 * through distinctUntilChanged into connectionStateVal and connectStateForViews. They then reach
 * connectionChanged, which runs under a mutex and acts only on a switch between connected and
 * disconnected. The activity also routes activity results to the VPN service, sign-in and the
 * payment SDK, offers in-app updates, and opens store, share and privacy screens; onStart binds
 * the VPN service and onStop unbinds it.
 */
package com.obroto.bestvpn.bestvpn

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.databinding.ActivityMainBinding
import com.obroto.bestvpn.bestvpn.di.MainActivityComponent
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.AlwaysNotifyService
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader
import com.obroto.bestvpn.bestvpn.services.ads.IntersitialAdsLoaderYandex
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment.ConnectionState
import com.obroto.bestvpn.bestvpn.utils.GlobalConst
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.nativeads.NativeAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.cloudpayments.sdk.configuration.CloudpaymentsSDK
import javax.inject.Inject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private val TAG = "MainActivity"
    /**
     * Id of the last destination that was not a home screen; 0 until one is visited.
     * pageAdsChecker reads it when the user returns home.
     */
    private var lastFragment = 0
    private var adsShow = false
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Empty until onCreate finds the limit extra in the launch intent; fragments read and replace
     * it through the getter and setter below.
     */
    private var connectLimitState = ""
    /**
     * Latest state taken from the VPN state flow. It starts as disconnected and is what
     * connectionChangedCheck feeds into connectionChanged.
     */
    internal var connectionStateVal: ConnectionState = ConnectionState.disconnected
    private lateinit var fabAction: FloatingActionButton
    /**
     * Assigned from vpnService.state in onCreate and collected near the end of onCreate.
     */
    private lateinit var connectionState: Flow<ConnectionState>
    /**
     * Last state connectionChanged acted on. Null means nothing has been handled yet, so the first
     * connected or disconnected state always triggers its screen logic.
     */
    private var lastConnectionState: ConnectionState? = null
    /** Lets connectionChanged handle one state at a time, from whichever thread it is called. */
    private val connectionMutex = Mutex()
    private lateinit var binding: ActivityMainBinding
    internal lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Job collecting the connection-state flow; cancelled in onDestroy.
     */
    private var disposerConnectionState: Job? = null
    private lateinit var toolbar: Toolbar
    private lateinit var loginHeader: View
    private lateinit var loggedHeader: View
    private lateinit var loggedHeaderName: TextView
    private lateinit var loggedHeaderEmail: TextView
    private lateinit var loggedHeaderIcon: ImageView

    /**
     * Starts with the disconnected value held at construction and receives each distinct state on
     * the IO dispatcher. Fragments observe it through getConnectStateForViews.
     */
    internal val connectStateForViews = MutableStateFlow(connectionStateVal)
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started. onCreate hands it to authenticator.init.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res -> onSignInResult(res) }

    /**
     * Does nothing unless the home destination is showing. Otherwise it shows the connect ad, then
     * shows the action bar on the main dispatcher. The join keeps the caller, and so the mutex in
     * connectionChanged, waiting until the bar is shown.
     */
    private suspend fun goToConnected() {
        if(navController.currentDestination == null || navController.currentDestination?.id != R.id.nav_home) return

        adsService.showConnectAdsCompleteOnShown(this)
        coroutineScope.launch(mainDispatcher) {
            showActionBar()
        }.join()
    }

    /**
     * Same home-only guard as goToConnected; shows the disconnect ad and waits for the joined
     * main-dispatcher job.
     */
    private suspend fun goToHome() {
        if(navController.currentDestination == null || navController.currentDestination?.id != R.id.nav_home) return

        adsService.showDisconnectAdsCompleteOnShown(this)
        coroutineScope.launch(mainDispatcher) {
        }.join()
    }

    /**
     * Asks Play for update info and starts at most one update flow. The flexible flow is chosen
     * when an update is available, the client is at least DAYS_FOR_FLEXIBLE_UPDATE days stale and
     * flexible updates are allowed; otherwise the immediate flow runs if it is allowed. A null
     * staleness becomes -1, so it never qualifies for the flexible flow.
     */
    private fun prepareInAppUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != RESULT_OK) {
                Log.d("MainActivity", "update flow failed " + result.resultCode)
            }
        }
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // Flexible
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= DAYS_FOR_FLEXIBLE_UPDATE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                // Example: 120 stale days with flexible allowed lands here, and the return skips
                // the immediate branch; 30 stale days falls through to the check below.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
                return@addOnSuccessListener
            }

            // Important
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Reached by any available update that missed the flexible rule, such as 10 stale
                // days or unknown staleness, when an immediate update is allowed.
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
                return@addOnSuccessListener
            }
        }
    }

    /**
     * Switches the header to its logged-in layout before reading the user. With no user, the
     * header stays in that layout with whatever text it held before. The avatar corner radius is
     * 30dp converted to pixels; for example, at density 2.0 it is 60 px.
     */
    public fun showLoggedHeader() {
        loginHeader.visibility = View.GONE
        loggedHeader.visibility = View.VISIBLE

        val user = authenticator.getUser()?:return

        loggedHeaderName.text = user.displayName
        loggedHeaderEmail.text = user.email

        val requestOptions = RequestOptions()
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics
                    ).toInt()
                )
            )
        val req = Glide.with(this)
            .asDrawable()
            .load(user.photoUrl)
            .apply(requestOptions)

        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        req.into(loggedHeaderIcon)
    }

    /**
     * The drawer helpers close the drawer before navigating, so the new destination is not
     * covered.
     */
    private fun toApps(){
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_apps, null, null, null)
    }
    private fun toCompany(){
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_company, null, null, null)
    }
    private fun toDebug(){
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_debug, null, null, null)
    }

    /**
     * Leaves the drawer as it is; both the floating button and the send drawer item call it.
     */
    private fun toSend(){
        navController.navigate(R.id.nav_messages, null, null, null)
    }

    private fun toSubscription(){
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_subscription, null, null, null)
    }

    fun closeDrawer(){
        drawerLayout.closeDrawers()
    }


    /**
     * Every result goes to the VPN service first, whatever its request code, and then to super.
     * After that, the code checks for the Google sign-in and payment request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        vpnService.onActivityResult(this, requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)

        // Sign-in completion runs in a coroutine. Any throwable is logged and shown as a short
        // failure toast, so it does not crash the activity.
        if (requestCode == authenticator.RC_SIGN_IN && data != null) {
            coroutineScope.launch {
                try {
                    authenticator.completeLoginByGoogle(
                        this@MainActivity,
                        data
                    )
                } catch (ex: Throwable) {
                    Log.e(TAG, ex.message ?: "")
                    ex.printStackTrace()
                    Toast.makeText(
                        this@MainActivity,
                        R.string.signin_with_google_failed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Results under request code 136 are read as a payment transaction. Missing extras give
        // transaction id 0 and a null status, and a null status shows no toast.
        if (requestCode == 136){
            val invoiceId = data?.getIntExtra(
                CloudpaymentsSDK.IntentKeys.TransactionId.name,
                0
            ) ?: 0
            val transactionStatus =
                data?.getSerializableExtra(CloudpaymentsSDK.IntentKeys.TransactionStatus.name)
                    as? CloudpaymentsSDK.TransactionStatus

            if (transactionStatus != null){
                // Success shows the transaction id. A failure adds the reason code only when it is
                // above 0; for example, reason 0 gives the short error text. data cannot be null
                // here, because the status was read from it.
                var msg: String = if (transactionStatus == CloudpaymentsSDK.TransactionStatus.Succeeded){
                    "Успешно! Транзакция №$invoiceId"
                } else {
                    val reason = data!!.getIntExtra(CloudpaymentsSDK.IntentKeys.TransactionReasonCode.name, 0)
                    if (reason > 0){
                        "Ошибка! Транзакция №$invoiceId. Код ошибки $reason"
                    } else {
                        "Ошибка! Транзакция №$invoiceId."
                    }
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Injection and coroutineScope assignment come before super.onCreate, which may recreate
     * fragments from savedInstanceState. Any of these fields read through this activity are
     * therefore already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent =
            (applicationContext as MyApplication).getMainActivityComponent(lifecycleScope)

        activityComponent.inject(this)

        // The interstitial loader receives the activity only when the injected loader is that
        // concrete class.
        if (adsLoaderYandex is IntersitialAdsLoaderYandex){
            (adsLoaderYandex as IntersitialAdsLoaderYandex).setActivity(this)
        }

        billingService.setActivity(this)
        coroutineScope = lifecycleScope

        connectionState = vpnService.state

        super.onCreate(savedInstanceState)
        logService.analyticLog("main_activity_on_create", Bundle())

        // The key is prefixed with the package name. When the key is present its value must be a
        // String, because of the !! below. The extra is removed after reading so later reads of
        // this intent don't pick it up again.
        // Read before the layout, whose home screen reads it.
        if (intent != null && intent.hasExtra(this.packageName + ".connectLimitState")) {
            connectLimitState =
                intent.getStringExtra(this.packageName + ".connectLimitState")!!
            intent.removeExtra(this.packageName + ".connectLimitState") // remove
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the support action bar and is hidden at once. The destination
        // listener in visibilityNavElements shows it again for every destination except the
        // premium screen.
        toolbar = binding.root.findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        hideActionBar()

        // Both lookups return the same button: fabAction is kept for showing and hiding, and fab
        // only gets the click listener.
        fabAction = binding.root.findViewById<FloatingActionButton>(R.id.support_chat_button)

        val fab: FloatingActionButton =
            findViewById<View>(R.id.support_chat_button) as FloatingActionButton

        drawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_home_connected
            ), drawerLayout
        )

        // menu headers
        val navigationView = navView.getHeaderView(0) as LinearLayout

        // Both header variants sit inside the drawer's first header view, and exactly one is
        // visible at a time.
        loginHeader = navigationView.findViewById(R.id.login_header)
        loggedHeader = navigationView.findViewById(R.id.logged_header)
        loggedHeaderName = loggedHeader.findViewById(R.id.logged_header_name)
        loggedHeaderEmail = loggedHeader.findViewById(R.id.logged_header_email)
        loggedHeaderIcon = loggedHeader.findViewById(R.id.logged_header_icon)

        // init must receive the launcher before any login starts. Each userFlow emission then
        // switches the header between its logged-out and logged-in layouts.
        coroutineScope.launch {
            authenticator.init(this@MainActivity.signInLauncher)

            authenticator.userFlow.collect {
                if (it.user == null) {
                    hideLoggedHeader()
                } else {
                    showLoggedHeader()
                }
            }
        }

        var menuNavSubscription = navView.menu.findItem(R.id.nav_subscription)
        // launchWhenStarted suspends the collection while the activity is stopped. Each premium
        // flag is handed to MenuVisibilityCollector for the subscription item.
        coroutineScope.launchWhenStarted {
            billingService.isPremiumEnabled().collect(MenuVisibilityCollector(menuNavSubscription))
        }

        loginHeader.findViewById<Button>(R.id.login).setOnClickListener { onLoginClicked(it) }
        loggedHeader.findViewById<Button>(R.id.logged_header_logout).setOnClickListener {
            onLogoutClicked(
                it
            )
        }

        // Relies on the toolbar having been set as the support action bar above. With both home
        // destinations top-level, the bar shows the drawer toggle there instead of an up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)

        // Adds the analytics and bar/button visibility listener; pageAdsChecker below adds a
        // second listener to the same controller.
        visibilityNavElements(navController)

        fab.setOnClickListener { toSend() }

        val hideAlwaysNotyfyItem = navView.menu.findItem(R.id.hide_allways_notify)
        // Null when the menu item has no action view, in which case no listener or stored value is
        // applied.
        val sw: Switch? =
            hideAlwaysNotyfyItem.actionView?.findViewById<View>(R.id.switchDefault) as Switch?

        sw?.setOnCheckedChangeListener { buttonView, isChecked ->
            onHideNotifyChanged(buttonView, isChecked)
        }


        // Setting isChecked from the stored value does not write back, because onHideNotifyChanged
        // ignores changes that are not pressed. A view is only touched on the main thread.
        coroutineScope.launch {
            settingRepository.getBoolean(SettingKeys.HIDE_ALWAYS_NOTIFY, false).collect() {
                sw?.apply{ this.isChecked = it }
            }
        }


        var wgOpenVpnItem = navView.menu.findItem(R.id.wg_openvpn_switch)
        // The VPN-type radio group from the menu item's action view; null when that view is
        // missing.
        wgOpenVPNSwitch =
            wgOpenVpnItem.actionView?.findViewById<View>(R.id.customSwitch) as RadioGroup?

        coroutineScope.launch() {
            // Launched without a dispatcher, so it runs on lifecycleScope's main dispatcher. The
            // LiveData.observe call inside needs the main thread.
            prepareDrawerMenu(navView, wgOpenVpnItem)
        }

        pageAdsChecker(navController)

        // disable company menu if not russian
        val menuNavCompany = navView.menu.findItem(R.id.nav_company)
        // The company item is shown only when the injected billing service is a
        // BillingServiceRussia.
        menuNavCompany.isVisible = (billingService) is BillingServiceRussia

        val menuItemDebug = navView.menu.findItem(R.id.nav_debug)
        // Hidden first; launchDebugState later sets the final visibility from
        // BuildConfig.DEBUG_VPN.
        menuItemDebug.isVisible = false

        // Replaces the listener that setupWithNavController installed, so drawer clicks go to
        // onNavigationItemSelected instead of navigating automatically.
        navView.setNavigationItemSelectedListener(this)

        vpnService.init(this)

        if (vpnService is VPNServiceAdapter) {
            coroutineScope.launch(ioDispatcher) {
                // The flow is collected with no action, so its values are dropped and it only runs
                // to completion on the IO dispatcher.
                configRepository.getFeatureToggles(4).collect()
            }
        }

        coroutineScope.launchWhenCreated {
            launch(mainDispatcher) {
                // Menu visibility changes are made on the main dispatcher.
                launchDebugState(menuItemDebug)
            }
        }

        // check state changing
        coroutineScope.launchWhenCreated {
            launch(ioDispatcher) {
                // First pass through connectionChanged. With lastConnectionState still null and
                // the initial disconnected value, goToHome runs; it shows an ad only if home is
                // already the current destination.
                connectionChangedCheck()
            }
        }

        // distinctUntilChanged drops repeated states. Each new state is stored, then pushed to
        // connectStateForViews and connectionChanged from a coroutine on the IO dispatcher.
        disposerConnectionState = connectionState.distinctUntilChanged().onEach {
            synchronized(connectionStateVal) {
                connectionStateVal = it

                coroutineScope.launch(ioDispatcher) {
                    connectStateForViews.value = it
                    connectionChanged(it, false)
                }
            }
        }.launchIn(coroutineScope)

        // Its launcher registration happens here, during onCreate, while the activity is not yet
        // started.
        prepareInAppUpdates()
        // Counts this start and, on the start the app config names, asks for a rating.
        coroutineScope.launch(ioDispatcher) { checkRateDialog() }
    }

    private suspend fun launchDebugState(menuItemDebug: MenuItem) {
        if (BuildConfig.DEBUG_VPN) {
            menuItemDebug.isVisible = true
        } else {
            menuItemDebug.isVisible = false
        }
    }


    override fun onDestroy() {
        disposerConnectionState?.cancel()
        logService.analyticLog("main_activity_on_destroy", Bundle())
        super.onDestroy()
    }

    /**
     * Pairs with bindService in onStart.
     */
    override fun onStop() {
        vpnService.unbindService(this)

        logService.analyticLog("main_activity_on_stop", Bundle())

        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On the two top-level home destinations, navigateUp with this configuration opens the
        // drawer; elsewhere it pops the back stack, and super is used only when neither applies.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun rateApp(activity: Activity) {
        navController.navigate(R.id.nav_rate_us_dialog, null, null, null)
    }


    /**
     * The config is loaded on the IO dispatcher, and the navigation then switches to the main
     * dispatcher, because NavController must be used on the main thread.
     */
    public fun goToPremium() {
        coroutineScope.launch(ioDispatcher) {
            val config = configRepository.getConfig()
            withContext(mainDispatcher) {
                navController.navigate(R.id.nav_get_premium_v2, null, null, null)
            }
        }
    }

    /**
     * Only a switch between connected and disconnected runs screen logic. Other states, such as a
     * connecting state, are ignored and leave lastConnectionState unchanged. Example:
     * disconnected, connecting, connected runs goToConnected once; a second connected from
     * connectionChangedCheck does nothing. lastConnectionState is updated even when the goTo
     * method returns early because home is not showing.
     */
    internal suspend fun connectionChanged(state: ConnectionState, obj: Boolean) {
        connectionMutex.withLock {
            when (state) {
                ConnectionState.connected -> {
                    if (lastConnectionState == ConnectionState.disconnected || lastConnectionState == null) {
                        lastConnectionState = state;
                        goToConnected()
                    }
                }

                ConnectionState.disconnected -> {
                    if (lastConnectionState == ConnectionState.connected || lastConnectionState == null) {
                        lastConnectionState = state;
                        goToHome()
                    }
                }

                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Inverse of showLoggedHeader; the stale name and email stay in the hidden views.
     */
    fun hideLoggedHeader() {
        loginHeader.visibility = View.VISIBLE
        loggedHeader.visibility = View.GONE
    }

    private fun login() {
        authenticator.login(this@MainActivity)
    }

    private fun onLoginClicked(view: View) {
        login()
    }

    /**
     * The header itself is switched by the userFlow collector in onCreate, not here.
     */
    private fun onLogoutClicked(view: View) {
        coroutineScope.launch() {
            authenticator.logout(this@MainActivity)
        }
    }

    private fun onHideNotifyChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a touch, so setting isChecked from the stored setting does
        // not write it back. Starting the notify service again afterwards delivers a new start
        // command to it.
        if (!buttonView.isPressed) return
        Log.d(TAG, "settingRepository.set HIDE_ALWAYS_NOTIFY");
        settingRepository.set(SettingKeys.HIDE_ALWAYS_NOTIFY, buttonView.isChecked)
        showAlwaysNotify()
    }

    /**
     * On failure, logs the code and shows a toast. In both cases authenticator.loginCompleted runs
     * afterwards.
     */
    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val response = result.resultCode
        if (response != RESULT_OK) {
            Log.d(TAG, String.format("user auth failed %d %s", response, result.toString()))
            Toast.makeText(this, R.string.signin_with_google_failed, Toast.LENGTH_SHORT).show()
        } else {
            // Successfully signed in
            val auth = FirebaseAuth.getInstance()
            Log.d(TAG, "user auth completed")
        }

        coroutineScope.launch() {
            authenticator.loginCompleted()
        }
    }

    /**
     * Set in onCreate from the drawer menu; null when the action view has no such group.
     */
    private var wgOpenVPNSwitch: RadioGroup? = null

    /**
     * On arriving at a home destination, the interstitial check runs unless the previous non-home
     * screen was none, the connect info screen or the rate dialog. lastFragment changes only on
     * non-home destinations. Example: home, apps, home runs the check; home, rate dialog, home
     * does not.
     */
    private fun pageAdsChecker(navController: NavController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.nav_home, R.id.nav_home_connected -> {
                    if (lastFragment != 0 && lastFragment != R.id.nav_connect_info && lastFragment != R.id.nav_rate_us_dialog &&
                        lastFragment != R.id.nav_home_connected && lastFragment != R.id.nav_home
                    ) {
                        coroutineScope.launch(ioDispatcher) {
                            showInterstitialCheck()
                        }
                    }
                }

                else -> {
                    lastFragment = destination.id
                }
            }
        }
    }

    private suspend fun showInterstitialCheck() {
    }

    /**
     * For the adapter service, a user tap selects openVPN for the openvpn button and auto for any
     * other button. Observing currentServiceType checks the openvpn button for openVPN and the
     * wireguard button for every other type, including auto. Programmatic check calls stop at the
     * isPressed guard, so they do not write back. For other services, the switch and its settings
     * group are hidden.
     */
    private suspend fun prepareDrawerMenu(navView: NavigationView, activeItem: MenuItem) {
        if (vpnService is VPNServiceAdapter) {
            if (wgOpenVPNSwitch != null) {
                wgOpenVPNSwitch!!.setOnCheckedChangeListener { group, checkedId ->
                    if (!(group.findViewById<View>(checkedId) as RadioButton).isPressed) return@setOnCheckedChangeListener;
                    (vpnService as VPNServiceAdapter).setCurrentServiceType(
                        if (checkedId == R.id.openvpn)
                            VPNServiceAdapter.ServiceType.openVPN
                        else
                            VPNServiceAdapter.ServiceType.auto
                    )
                }
            }
            (vpnService as VPNServiceAdapter).currentServiceType.asLiveData().observe(this)
            { type ->
                wgOpenVPNSwitch?.check(
                    if (type == VPNServiceAdapter.ServiceType.openVPN)
                        R.id.openvpn
                    else R.id.wireguard
                )
            }
            return
        }

        //hide wg openvpn switch on other vpns
        activeItem.actionView?.visibility = View.GONE

        //hide switch title on other vpns
        val settingsItem = navView.menu.findItem(R.id.menu_settings_group)
        settingsItem.isVisible = false

    }

    private fun visibilityNavElements(navController: NavController) {
        // Logs one analytics event per destination. The action bar is hidden only on the premium
        // screen, and the floating button is hidden only on the messages screen.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            logService.analyticLog(
                "main_on_dest_%s".format(
                    logService.destinationToName(
                        destination.id
                    )
                ), Bundle()
            )

            if (destination.id == R.id.nav_get_premium_v2) {
                this@MainActivity.hideActionBar()
            } else {
                this@MainActivity.showActionBar()
            }

            if (destination.id == R.id.nav_messages) {
                hideFabAction()
            } else {
                showFabAction()
            }
        }
    }

    /**
     * Inflates nothing, so the toolbar has no option items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Returns true for every id, including ids not matched here, so the tapped item is shown as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle view item selection
        when (item.itemId) {
            R.id.nav_send -> toSend()
            R.id.nav_apps -> toApps()
            R.id.nav_company -> toCompany()
            R.id.nav_debug -> toDebug()
            R.id.nav_subscription -> toSubscription()
            R.id.nav_privacy -> showPrivacy()
            R.id.nav_share -> share()
            R.id.nav_rate_app -> rateApp(this)
        }
        return true
    }

    /**
     * Runs the connection check again; because lastConnectionState persists, it acts only when the
     * stored state differs from the last handled one.
     */
    public override fun onResume() {
        super.onResume()

        logService.analyticLog("main_activity_on_resume", Bundle())

        connectionChangedCheck()
    }

    public override fun onStart() {
        super.onStart()

        logService.analyticLog("main_activity_on_start", Bundle())

        vpnService.bindService(this)
        // Started on every start so the persistent notification service is running while the
        // activity is visible.
        showAlwaysNotify()
    }


    fun hideActionBar() {
        // The isShowing checks skip hide or show when the bar is already in that state.
        if (supportActionBar != null && supportActionBar!!.isShowing) {
            supportActionBar!!.hide()
        }
    }

    fun showActionBar() {
        if (supportActionBar != null && !supportActionBar!!.isShowing) {
            supportActionBar!!.show()
        }
    }

    fun hideFabAction() {
        fabAction.visibility = View.GONE
    }

    fun showFabAction() {
        fabAction.visibility = View.VISIBLE
    }

    fun showProgressbar() {
        binding.progressBarLayout.visibility = View.VISIBLE
    }

    fun hideProgressbar() {
        binding.progressBarLayout.visibility = View.GONE
    }

    /**
     * When ads are disabled, it returns before touching the container, which keeps its current
     * visibility.
     */
    fun initBannerAds(context: Context, container: FrameLayout) {
        if (adsService.isDisableAds()) return

        container.visibility = View.VISIBLE

        val adView = adsService.getBannerAdView(context)
        // Check if the ad view is already within another parent, and remove it if it is.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        container.removeAllViews()

        container.addView(adView)
    }

    fun showPrivacy() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(GlobalConst.privacyLink))
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25013")
            FirebaseCrashlytics.getInstance().recordException(ex)

            Toast.makeText(this, R.string.m_error_privacy_activity_not_found, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * startService can throw IllegalStateException when the app is not allowed to start background
     * services; the error is logged and recorded, and nothing else happens.
     */
    fun showAlwaysNotify() {
        val serviceIntent = Intent(this, AlwaysNotifyService::class.java)

        try {
            startService(serviceIntent)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25008")
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun share() {
        // Plain-text share intent started without a chooser; a missing handler or a security error
        // shows a toast.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            ("Hey look to great VPN app: https://play.google.com/store/apps/details?id=com.obroto.bestvpn.bestvpn")
        )
        sendIntent.type = "text/plain"

        try {
            startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            logService.analyticLog("activity_to_share_not_found", Bundle())

            Toast.makeText(this, R.string.m_error_share_activity_not_found, Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().log("event_code_25009")
            FirebaseCrashlytics.getInstance().recordException(ex)
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25010")
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(this, "Security problems", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Minimum staleness in days, as reported by Play, before the flexible update flow is offered.
     */
    private val DAYS_FOR_FLEXIBLE_UPDATE = 90


    /**
     * Always uses the Google Play variant; the other store helpers are separate entry points.
     */
    fun openMarketForRate(activity: Activity) {
        openMarketForRateGoogle(activity)
    }

    fun openMarketForRateRustore(activity: Activity) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("rustore://apps.rustore.ru/app/com.obroto.bestvpn.bestvpn")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25011")
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(activity, "Rustore not found", Toast.LENGTH_SHORT).show()
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25012")
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(activity, "Security problems", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks through activities that can open the market link and uses only the one from the
     * package named in the check, addressed by explicit component. A successful start returns.
     * When no activity matches or a start fails, the web page is opened instead.
     */
    fun openMarketForRateAppgalary(activity: Activity) {
        val url = "market://details?id=com.obroto.bestvpn.bestvpn"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        val pkgAppsList = packageManager.queryIntentActivities(intent, 0)
        for (resInfo in pkgAppsList) {
            val packageName: String = resInfo.activityInfo.applicationInfo.packageName
            if (packageName != "com.huawei.appmarket") {
                continue
            }

            // Opens the store in its own task, clearing activities above it if that task already
            // exists.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            intent.setComponent(
                ComponentName(
                    packageName,
                    resInfo.activityInfo.name
                )
            )

            try {
                startActivity(intent)
                return
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25011")
                FirebaseCrashlytics.getInstance().recordException(ex)
                Toast.makeText(activity, "AppGalary not found", Toast.LENGTH_SHORT).show()
            } catch (ex: SecurityException) {
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25012")
                FirebaseCrashlytics.getInstance().recordException(ex)
                Toast.makeText(activity, "Security problems", Toast.LENGTH_SHORT).show()
            }
        }

        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/APPGALLERY_APP_ID")
            )
        )
    }

    fun openMarketForRateGoogle(activity: Activity) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.obroto.bestvpn.bestvpn")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25011")
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(activity, "Google Play not found", Toast.LENGTH_SHORT).show()
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log("event_code_25012")
            FirebaseCrashlytics.getInstance().recordException(ex)
            Toast.makeText(activity, "Security problems", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Callable from any thread. It schedules connectionChanged with the current stored state on
     * the IO dispatcher and does not wait for it.
     */
    fun connectionChangedCheck() {
        synchronized(connectionStateVal) {
            coroutineScope.launch(ioDispatcher) {
                connectionChanged(connectionStateVal, true)
            }
        }

    }

    public fun getConnectLimitState():String{
        return connectLimitState
    }

    public fun setConnectLimitState(v:String){
        connectLimitState = v
    }

    public fun getConnectStateForViews() = connectStateForViews

    public fun getSignInLauncher() = signInLauncher

    /**
     * Built in onCreate from the application with lifecycleScope, and used to inject the fields
     * below.
     */
    public lateinit var activityComponent:MainActivityComponent

    @Inject
    public lateinit var vpnService: VPNServiceInterface

    /**
     * Assigned lifecycleScope in onCreate, so every coroutine launched through it is cancelled
     * when the activity is destroyed.
     */
    public lateinit var coroutineScope: LifecycleCoroutineScope

    @Inject
    public lateinit var logService: LogService

    @Inject
    public lateinit var authenticator: Authenticator

    @Inject
    public lateinit var billingService: BillingServiceInterface

    @Inject
    public lateinit var adsService: AdsServiceInterface

    @Inject
    @IoDispatcher
    public lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @MainDispatcher
    public lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    public lateinit var settingRepository: SettingRepository

    @Inject
    public lateinit var configRepository: ConfigRepository

    @Inject
    public lateinit var configDatastoreRepository: ConfigDatastoreRepository

    @Inject
    public lateinit var appExecutors: AppExecutors

    @Inject
    public lateinit var adsLoaderYandex:AdsLoader<InterstitialAd>

    @Inject
    public lateinit var adsNativeLoaderYandex:AdsLoader<NativeAd>
}
