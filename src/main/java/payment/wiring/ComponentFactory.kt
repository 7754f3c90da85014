/*
 * Supplies the shared store and router, and builds a PaymentFacade around an AuthViewModel. The
 * view model gets the application, the analytics event sender, the preference store and an auth
 * SDK request configured with the analytics context and debug mode.
 */
package payment.wiring

import android.app.Application
import app.auth.AuthSdkRequest
import app.di2.AnalyticsModule
import app.payment.facade.PaymentFacade
import app.payment.ui.AuthViewModel
import app.state.Store
import com.yandex.authsdk.YandexAuthOptions
import pay.navigation.Router

class ComponentFactory(val analytics: AnalyticsModule, val application: Application, store: Store, router: Router) : ComponentProvider {

    override val store = store

    override val router = router

    override fun createFacade(): PaymentFacade {
        // Each call creates a new facade, view model and auth request; nothing is cached between
        // calls.
        return PaymentFacade(AuthViewModel(application, store, router, analytics.analyticsEventSender(), AuthSdkRequest(analytics.context, YandexAuthOptions(analytics.context, analytics.settings.debugMode)),
                analytics.preferenceStore))
    }
}
