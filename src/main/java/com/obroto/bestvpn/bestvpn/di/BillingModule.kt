/*
 * Builds the activity-scoped billing service and chooses its implementation from the device's
 * default locale. Both implementations share the settings, ads, limit-dialog, dispatcher and
 * coroutine-scope dependencies. Only BillingServiceRussia uses SubscriptionWebservice and
 * Authenticator, and only BillingService uses Webservice, yet Dagger must be able to supply all of
 * them. The LifecycleCoroutineScope parameter has to be bound in the installing component, as
 * ActivityCoroutineModule does.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.BillingService
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia
import com.obroto.bestvpn.bestvpn.services.LimitDialogService
import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice
import com.obroto.bestvpn.bestvpn.services.Webservice
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

@Module
@Suppress("FunctionName")
class BillingModule {
    /**
     * Requires both Russian language and Russian region: ru_RU gives true, while ru_UA or en_RU
     * gives false. Unlike AdsModule.isRussia, this result depends on the locale.
     */
    private fun isRussia(): Boolean {
        return Locale.getDefault().language == "ru" && Locale.getDefault().country == "RU"
    }

    /**
     * Because of ActivityScope, the locale is checked when a component first builds the service,
     * and that instance is then reused even if the locale later changes.
     */
    @Provides
    @ActivityScope
    fun provideBillingService(
        context: Context,
        settingRepository: SettingRepository,
        webservice: Webservice,
        subscriptionWebservice: SubscriptionWebservice,
        adsService: AdsServiceInterface,
        authenticator: Authenticator,
        limitDialogService: LimitDialogService,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @NetworkDispatcher networkDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
        coroutineScope: LifecycleCoroutineScope
    ): BillingServiceInterface {
        if (isRussia()) {
            return BillingServiceRussia(
                context,
                settingRepository,
                subscriptionWebservice,
                adsService,
                limitDialogService,
                authenticator,
                ioDispatcher,
                networkDispatcher,
                mainDispatcher,
                coroutineScope
            )
        }
        return BillingService(
            context,
            settingRepository,
            webservice,
            adsService,
            limitDialogService,
            ioDispatcher,
            networkDispatcher,
            mainDispatcher,
            coroutineScope
        )
    }
}
