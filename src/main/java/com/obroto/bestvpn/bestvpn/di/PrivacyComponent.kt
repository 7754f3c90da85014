/*
 * Dagger subcomponent, created through its Factory, that injects PrivacyActivity in activity scope
 * using CacheModule bindings.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyActivity
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [CacheModule::class])
interface PrivacyComponent {

    fun inject(privacyActivity: PrivacyActivity)
    @Subcomponent.Factory
    interface Factory {
        fun create(): PrivacyComponent
    }
}
