/*
 * Declares the Dagger subcomponent that fills the injected fields of the loading activity and its
 * two fragments. The caller supplies the AdsModule through the factory, and Dagger supplies
 * CacheModule itself.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingFragment
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment
import dagger.Subcomponent

@Subcomponent(modules = [(AdsModule::class), CacheModule::class])
@ActivityScope
interface LoadingComponent {

    fun inject(activity: LoadingActivity)

    fun inject(loadingFragment: LoadingFragment)

    fun inject(fragment: PrivacyFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(adsModule: AdsModule): LoadingComponent
    }

}
