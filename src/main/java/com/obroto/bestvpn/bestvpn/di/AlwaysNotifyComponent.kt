package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.services.AlwaysNotifyService
import dagger.Subcomponent

/**
 * Its factory takes no arguments, so every binding comes from the parent component, AuthModule or CacheModule.
 */
@ActivityScope
@Subcomponent(modules = [AuthModule::class, CacheModule::class])
interface AlwaysNotifyComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): AlwaysNotifyComponent
    }

    fun inject(alwaysNotifyService: AlwaysNotifyService)
}
