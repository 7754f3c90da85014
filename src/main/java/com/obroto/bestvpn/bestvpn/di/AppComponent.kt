/*
 * The root singleton Dagger graph, assembled from eleven modules. ContextModule and AdsModule take
 * constructor arguments, so instances of both must be supplied when the component is built. It
 * exposes factories for four subcomponents, which inherit every binding here, and field-injects
 * the application, the app-open manager, the connection service and the intent receiver.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.MyApplication
import com.obroto.bestvpn.bestvpn.services.WGConnectionService
import com.obroto.bestvpn.bestvpn.services.WireguardService
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ContextModule::class, AdsModule::class, NetworkModule::class, AppModule::class, AnalyticModule::class, VPNServiceModule::class, DatastoreModule::class, WireguardModule::class, CoroutineModule::class, AuthModule::class, SubcomponentsModule::class])
interface AppComponent {
    fun inject(intentReceiver: WireguardService.IntentReceiver)

    fun mainActivityComponent(): MainActivityComponent.Factory
    fun privacyComponent(): PrivacyComponent.Factory
    fun alwaysNotifyComponent(): AlwaysNotifyComponent.Factory
    fun loadingComponent(): LoadingComponent.Factory

    fun inject(wgConnectionService: WGConnectionService)

    fun inject(myApplication: MyApplication)

    fun inject(appOpenManager: AppOpenManager)
}
