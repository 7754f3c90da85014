package com.obroto.bestvpn.bestvpn.services.ads;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import vi.c_2;

/**
 * Each get() builds a new AppOpenManager and asks every provider again for its dependencies.
 */
public final class AppOpenManager_Factory implements c_2<AppOpenManager> {
    private final a_2<AdsServiceInterface> adsServiceProvider;
    private final a_2<Context> appProvider;
    private final a_2<AppExecutors> appExecutorsProvider;
    private final a_2<CoroutineScope> coroutineScopeProvider;
    private final a_2<CoroutineDispatcher> ioDispatcherProvider;
    private final a_2<CoroutineDispatcher> mainDispatcherProvider;

    @Override
    public AppOpenManager get() {
        // Only the context goes through the constructor; the other five fields stay unset until
        // the inject calls below run.
        AppOpenManager newInstance = newInstance(this.appProvider.get());
        AppOpenManager_MembersInjector.injectAdsService(newInstance, this.adsServiceProvider.get());
        AppOpenManager_MembersInjector.injectAppExecutors(newInstance, this.appExecutorsProvider.get());
        AppOpenManager_MembersInjector.injectCoroutineScope(newInstance, this.coroutineScopeProvider.get());
        AppOpenManager_MembersInjector.injectMainDispatcher(newInstance, this.mainDispatcherProvider.get());
        AppOpenManager_MembersInjector.injectIoDispatcher(newInstance, this.ioDispatcherProvider.get());
        return newInstance;
    }

    /**
     * The main and io dispatcher providers share a type, so swapping those arguments would compile
     * and silently swap the dispatchers.
     */
    public AppOpenManager_Factory(a_2<Context> appProvider, a_2<AdsServiceInterface> adsServiceProvider, a_2<AppExecutors> appExecutorsProvider, a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> mainDispatcherProvider, a_2<CoroutineDispatcher> ioDispatcherProvider) {
        this.appProvider = appProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static AppOpenManager_Factory create(a_2<Context> appProvider, a_2<AdsServiceInterface> adsServiceProvider, a_2<AppExecutors> appExecutorsProvider, a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> mainDispatcherProvider, a_2<CoroutineDispatcher> ioDispatcherProvider) {
        return new AppOpenManager_Factory(appProvider, adsServiceProvider, appExecutorsProvider, coroutineScopeProvider, mainDispatcherProvider, ioDispatcherProvider);
    }

    /**
     * Performs no member injection; a caller using this directly must set the five fields itself.
     */
    public static AppOpenManager newInstance(Context app) {
        return new AppOpenManager(app);
    }
}
