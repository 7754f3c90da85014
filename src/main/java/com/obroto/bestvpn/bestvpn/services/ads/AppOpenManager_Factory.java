/*
 * Builds AppOpenManager objects for Dagger. The Context goes into the constructor, and then five
 * fields are filled from their providers in a fixed order. Each get() call asks every provider
 * again. Whether two managers share a service therefore depends on how those providers are scoped.
 */
package com.obroto.bestvpn.bestvpn.services.ads;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class AppOpenManager_Factory implements Factory<AppOpenManager> {
    private final Provider<AdsServiceInterface> adsServiceProvider;
    private final Provider<Context> appProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    @Override
    public AppOpenManager get() {
        // Construction has to come first because the field setters below need an existing
        // instance, and newInstance takes only the Context.
        AppOpenManager newInstance = newInstance(this.appProvider.get());
        // Fields are set in the same order injectMembers uses: ads service, executors, scope, main
        // dispatcher, io dispatcher.
        AppOpenManager_MembersInjector.injectAdsService(newInstance, this.adsServiceProvider.get());
        AppOpenManager_MembersInjector.injectAppExecutors(newInstance, this.appExecutorsProvider.get());
        AppOpenManager_MembersInjector.injectCoroutineScope(newInstance, this.coroutineScopeProvider.get());
        AppOpenManager_MembersInjector.injectMainDispatcher(newInstance, this.mainDispatcherProvider.get());
        AppOpenManager_MembersInjector.injectIoDispatcher(newInstance, this.ioDispatcherProvider.get());
        return newInstance;
    }

    /**
     * The parameter order differs from the field order. The main and io dispatcher providers share
     * a type, so if they are swapped here or in create the code still compiles but each value
     * lands in the other's field.
     */
    public AppOpenManager_Factory(Provider<Context> appProvider, Provider<AdsServiceInterface> adsServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.appProvider = appProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static AppOpenManager_Factory create(Provider<Context> appProvider, Provider<AdsServiceInterface> adsServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new AppOpenManager_Factory(appProvider, adsServiceProvider, appExecutorsProvider, coroutineScopeProvider, mainDispatcherProvider, ioDispatcherProvider);
    }

    /**
     * Skips every provider: this sets none of the five injectable fields, so the caller must fill
     * them, for example through AppOpenManager_MembersInjector.
     */
    public static AppOpenManager newInstance(Context app) {
        return new AppOpenManager(app);
    }
}
