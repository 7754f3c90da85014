/*
 * Fills the five injectable fields of an AppOpenManager that already exists. injectMembers pulls
 * one value from each provider and passes it to a static setter. Those setters can also be called
 * on their own, as AppOpenManager_Factory.get does after building the instance with its Context.
 * The Context is never handled here, so construction must happen before injection.
 */
package com.obroto.bestvpn.bestvpn.services.ads;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

public final class AppOpenManager_MembersInjector implements MembersInjector<AppOpenManager> {
    private final Provider<AdsServiceInterface> adsServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    /**
     * Every call asks all five providers again, then assigns in a fixed order: ads service,
     * executors, scope, main dispatcher, io dispatcher.
     */
    public void injectMembers(AppOpenManager instance) {
        injectAdsService(instance, this.adsServiceProvider.get());
        injectAppExecutors(instance, this.appExecutorsProvider.get());
        injectCoroutineScope(instance, this.coroutineScopeProvider.get());
        injectMainDispatcher(instance, this.mainDispatcherProvider.get());
        injectIoDispatcher(instance, this.ioDispatcherProvider.get());
    }

    /**
     * Both dispatcher arguments are Provider<CoroutineDispatcher>, so swapping
     * mainDispatcherProvider and ioDispatcherProvider compiles silently but stores each dispatcher
     * in the other's field.
     */
    public AppOpenManager_MembersInjector(Provider<AdsServiceInterface> adsServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.adsServiceProvider = adsServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static MembersInjector<AppOpenManager> create(Provider<AdsServiceInterface> adsServiceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new AppOpenManager_MembersInjector(adsServiceProvider, appExecutorsProvider, coroutineScopeProvider, mainDispatcherProvider, ioDispatcherProvider);
    }

    /**
     * Each setter is a plain assignment with no null check, so a null argument leaves the field
     * null and overwrites any earlier value.
     */
    public static void injectAdsService(AppOpenManager instance, AdsServiceInterface adsService) {
        instance.adsService = adsService;
    }

    public static void injectAppExecutors(AppOpenManager instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectCoroutineScope(AppOpenManager instance, CoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }

    @MainDispatcher
    public static void injectMainDispatcher(AppOpenManager instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }

    @IoDispatcher
    public static void injectIoDispatcher(AppOpenManager instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }
}
