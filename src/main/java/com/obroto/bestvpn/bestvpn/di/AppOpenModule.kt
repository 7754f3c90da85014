/*
 * Exposes the AppOpenManager given at construction, so a component that installs this module
 * injects that same object.
 */
package com.obroto.bestvpn.bestvpn.di

import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager
import dagger.Module
import dagger.Provides

@Module
@Suppress("FunctionName")
class AppOpenModule(val appOpenManager: AppOpenManager) {
    @Provides
    fun provideAppOpenManager(): AppOpenManager {
        return appOpenManager;
    }

}
