/*
 * Hosts the checkout flow as an activity with a bottom sheet. When it is first built, it creates a
 * Store from an empty CheckoutData, the SDK middlewares and a list of effect handlers, and wraps
 * that Store with a Router in a ComponentFactory. ParentViewModel receives this store and router.
 * The router's navigator is attached only between onResumeFragments and onPause. The order details
 * travel in under one key, both as an intent extra and in saved state, and the SDK must be
 * initialized before the activity starts.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obroto.bestvpn.bestvpn.databinding.TelnotiaMainActivityBinding
import com.yandex.pay.core.data.OrderDetails
import actions.InitialAction
import checkout.CheckoutData
import effects.CheckAvailabilityCardPayEffectHandler
import effects.EnvironmentEffectHandler
import effects.OpenPayHandler
import effects.PaymentMethodEffectHandler
import effects.SelectedCardChangedEffectHandler
import effects.UserDeniedEffectHandler
import effects.WebViewEffectHandler
import holder.ComponentHolder
import holder.ComponentLazy
import injection.CoreComponentFactory
import injection.SdkEnvironment
import pay.navigation.FragmentNavigator
import pay.navigation.Router
import pay.checkout.SdkHolder
import sheet.ActivityBottomSheetCallback
import store.Store
import app.locale.Language
import app.locale.MainThreadExecutor
import app.payment.ui.ParentViewModel
import payment.wiring.ComponentFactory
import payment.wiring.ServiceLocator
import java.util.Locale

class MainActivity : AppCompatActivity(), ComponentHolder {

    private lateinit var binding: TelnotiaMainActivityBinding

    /**
     * LazyThreadSafetyMode.NONE computes the component once on first access without
     * synchronization.
     */
    private val coreComponent by lazy(LazyThreadSafetyMode.NONE, CoreComponentFactory::get)

    /**
     * The effect handlers share one parentRouter, so navigation they trigger goes through the same
     * router the view model exposes.
     */
    private val rootHost = ComponentLazy(this) {
        val core = coreComponent
        val application = application
        val mainThreadExecutor = MainThreadExecutor()
        val parentRouter = Router(mainThreadExecutor)

        // checkNotNull throws IllegalStateException with this message when SdkHolder has no
        // instance.
        val sdkComponents = checkNotNull(SdkHolder.instance) {
            "Yandex Pay must be initialized before use."
        }.component

        val initialState = CheckoutData()

        val sdkCore = sdkComponents.coreComponent

        val effectHandlers = listOf(
            EnvironmentEffectHandler(SdkEnvironment, sdkComponents.config.environmentFlag),
            OpenPayHandler(parentRouter, sdkComponents.paymentSource),
            WebViewEffectHandler(
                sdkComponents.paymentSource,
                sdkComponents.sessionSource,
                sdkComponents.tracker,
                sdkComponents.accountSource,
                parentRouter,
                sdkCore.logger,
            ),
            CheckAvailabilityCardPayEffectHandler(
                sdkCore.logger,
                parentRouter,
                sdkComponents.cardAvailabilityRepository.value,
            ),
            PaymentMethodEffectHandler(
                sdkComponents.paymentMethodsRepository.value
            ),
            SelectedCardChangedEffectHandler(
                sdkComponents.selectedCardHolder
            ),
            UserDeniedEffectHandler(
                sdkCore.logger,
                sdkCore.eventReporter.value
            )
        )

        val store = Store(initialState, sdkComponents.middlewares, effectHandlers)
        ComponentFactory(core, application, store, parentRouter)
    }

    private val navigator = FragmentNavigator(this)

    override fun attachBaseContext(newBase: Context) {
        // Because attachBaseContext runs before onCreate, a missing SDK instance makes the
        // activity fail here at launch.
        val sdk = checkNotNull(SdkHolder.instance) {
            "Yandex Pay must be initialized before use."
        }
        // the first locale setting keeps the context's own locale
        val newContext = when (sdk.component.config.locale.ordinal) {
            0 -> newBase
            1 -> withLocale(newBase, Language.RU)
            2 -> withLocale(newBase, Language.EN)
            else -> throw NoWhenBranchMatchedException()
        }
        super.attachBaseContext(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TelnotiaMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.telnotiaWindowWithHandle)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(ActivityBottomSheetCallback(this))
        // A click that reaches the root view closes the activity.
        binding.root.setOnClickListener {
            finish()
        }

        // On recreation, the order details come from saved state and InitialAction is not
        // dispatched again. On a first launch they come from the intent and the flow is started.
        // In both cases !! throws if the extra is absent.
        if (savedInstanceState != null) {
            viewModel.orderDetails =
                savedInstanceState.getParcelable<OrderDetails>("com.yandex.pay.OrderDetails")!!
        } else {
            viewModel.orderDetails =
                intent.getParcelableExtra<OrderDetails>("com.yandex.pay.OrderDetails")!!
            viewModel.store.dispatch(InitialAction)
        }
    }

    /**
     * This delegate is lazy and is first read in onCreate, after the activity is attached, so
     * getComponent can build the store and router there.
     */
    private val viewModel: ParentViewModel by viewModels {
        ParentViewModel.Factory(
            application = application,
            store = getComponent().store,
            router = getComponent().router,
            reducerPoster = DelayedMainPoster(this),
            logger = coreComponent.logger,
        )
    }

    override fun onPause() {
        super.onPause()
        // Clearing the navigator while paused keeps the router from using fragment navigation
        // while the activity is not resumed.
        viewModel.router.navigator = null
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        viewModel.router.run {
            // The navigator is set before the pending commands are replayed, so they run against
            // it. They are cleared afterwards so none runs twice.
            this.navigator = this@MainActivity.navigator
            pendingCommands.forEach { execute(it) }
            pendingCommands.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // requireNotNull throws IllegalArgumentException if the order details were never set.
        outState.putParcelable("com.yandex.pay.OrderDetails", requireNotNull(viewModel.orderDetails))
    }

    override fun getComponent(): ServiceLocator {
        return rootHost.value
    }

    /**
     * super is not called, so the view model decides what back does instead of the default finish.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {

        const val INITIAL_STATE: Int = 0

        fun withLocale(target: Context, language: Language): Context {
            //first reset default locale
            val locale = Locale(language.code)
            // Setting the default locale affects the whole process, not just the returned context.
            Locale.setDefault(locale)

            val configuration = target.resources.configuration
            configuration.setLocale(locale)

            return target.createConfigurationContext(configuration)
        }

    }
}
