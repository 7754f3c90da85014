/*
 * Declares the Dagger subcomponent that fills the injected fields of the main activity and the
 * fragments it hosts. A parent component builds it through the nested factory, which takes the
 * coroutine and ads module instances, and Dagger supplies the cache and billing modules itself.
 * Targets injected through one component instance share its ActivityScope objects.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.ui.apps.AppsFragment
import com.obroto.bestvpn.bestvpn.ui.connectinfo.ConnectInfoFragment
import com.obroto.bestvpn.bestvpn.ui.curlocation.CurLocationFragment
import com.obroto.bestvpn.bestvpn.ui.debug.DebugFragment
import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesFragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumFragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonFragment
import com.obroto.bestvpn.bestvpn.ui.getpremium.PremiumSwitchButtonV2Fragment
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment
import com.obroto.bestvpn.bestvpn.ui.invoices.InvoicesFragment
import com.obroto.bestvpn.bestvpn.ui.locations.LocationFragment
import com.obroto.bestvpn.bestvpn.ui.login.LoginFragment
import com.obroto.bestvpn.bestvpn.ui.login.RegistrationFragment
import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarFragment
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment
import com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment
import com.obroto.bestvpn.bestvpn.ui.send.SendFragment
import com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment
import dagger.Subcomponent

/**
 * Every injection target below can see the bindings from all four modules, so an unqualified type
 * that two of them provide fails the Dagger build as a duplicate binding.
 */
@Subcomponent(
    modules = [
        ActivityCoroutineModule::class,
        AdsModule::class,
        CacheModule::class,
        BillingModule::class
    ]
)
/**
 * Any scoped binding in these modules must carry this same scope, or the Dagger build fails.
 */
@ActivityScope
interface MainActivityComponent {

    fun inject(activity: MainActivity)

    fun inject(appsFragment: AppsFragment)

    fun inject(connectInfoFragment: ConnectInfoFragment)

    fun inject(curLocationFragment: CurLocationFragment)

    fun inject(debugFragment: DebugFragment)

    fun inject(messagesFragment: MessagesFragment)

    fun inject(getPremiumFragment: GetPremiumFragment)

    fun inject(getPremiumV2Fragment: GetPremiumV2Fragment)

    fun inject(getPremiumV3Fragment: GetPremiumV3Fragment)

    fun inject(premiumSwitchButtonFragment: PremiumSwitchButtonFragment)

    fun inject(premiumSwitchButtonV2Fragment: PremiumSwitchButtonV2Fragment)

    fun inject(homeFragment: HomeFragment)

    fun inject(homeConnectedFragment: HomeConnectedFragment)

    fun inject(invoicesFragment: InvoicesFragment)

    fun inject(locationFragment: LocationFragment)

    fun inject(loginFragment: LoginFragment)

    fun inject(registrationFragment: RegistrationFragment)

    fun inject(popapBarFragment: PopapBarFragment)

    fun inject(problemsFragment: ProblemsFragment)

    fun inject(rateUsFragment: RateUsFragment)

    fun inject(sendFragment: SendFragment)

    fun inject(subscriptionFragment: SubscriptionFragment)

    @Subcomponent.Factory
    interface Factory {
        // The caller passes in these two module instances, and any state they hold, each time it
        // creates a component.
        fun create(
            coroutineModule: ActivityCoroutineModule,
            adsModule: AdsModule
        ): MainActivityComponent
    }
}
