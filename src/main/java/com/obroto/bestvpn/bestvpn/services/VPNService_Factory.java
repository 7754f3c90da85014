package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds VPNService from eleven injected sources. Three of them are CoroutineDispatcher, so a swap
 * among the main, network and default dispatcher sources would still compile and pass the wrong
 * dispatcher.
 */
public final class VPNService_Factory implements vi.c_2<VPNService> {
    private final a_2<ConnectLocationRepository> locationRepositoryProvider;
    private final a_2<SettingDatastoreRepository> settingRepositoryProvider;
    private final a_2<Context> contextProvider;
    private final a_2<AppExecutors> appExecutorsProvider;
    private final a_2<LogService> logServiceProvider;
    private final a_2<ConfigDatastoreRepository> configRepositoryProvider;
    private final a_2<CoroutineScope> coroutineScopeProvider;
    private final a_2<CoroutineDispatcher> mainDispatcherProvider;
    private final a_2<CoroutineDispatcher> networkDispatcherProvider;
    private final a_2<CoroutineDispatcher> defaultDispatcherProvider;
    private final a_2<LimitDialogService> limitDialogServiceProvider;

    /**
     * Only stores the sources. Nothing is read until get() runs, so creating the factory has no
     * side effects.
     */
    public VPNService_Factory(a_2<ConnectLocationRepository> locationRepositoryProvider, a_2<SettingDatastoreRepository> settingRepositoryProvider, a_2<Context> contextProvider, a_2<AppExecutors> appExecutorsProvider, a_2<LogService> logServiceProvider, a_2<ConfigDatastoreRepository> configRepositoryProvider, a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> mainDispatcherProvider, a_2<CoroutineDispatcher> networkDispatcherProvider, a_2<CoroutineDispatcher> defaultDispatcherProvider, a_2<LimitDialogService> limitDialogServiceProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.contextProvider = contextProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.logServiceProvider = logServiceProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.networkDispatcherProvider = networkDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.limitDialogServiceProvider = limitDialogServiceProvider;
    }

    @Override
    public VPNService get() {
        // Every call reads each source again. Whether two VPNService instances share dependencies
        // depends on what each source returns, not on this factory.
        return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get(), configRepositoryProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get(), networkDispatcherProvider.get(), defaultDispatcherProvider.get(), limitDialogServiceProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same eleven sources in the same order.
     */
    public static VPNService_Factory create(a_2<ConnectLocationRepository> locationRepositoryProvider,
            a_2<SettingDatastoreRepository> settingRepositoryProvider, a_2<Context> contextProvider,
            a_2<AppExecutors> appExecutorsProvider, a_2<LogService> logServiceProvider,
            a_2<ConfigDatastoreRepository> configRepositoryProvider,
            a_2<CoroutineScope> coroutineScopeProvider, a_2<CoroutineDispatcher> mainDispatcherProvider,
            a_2<CoroutineDispatcher> networkDispatcherProvider, a_2<CoroutineDispatcher> defaultDispatcherProvider,
            a_2<LimitDialogService> limitDialogServiceProvider) {
        return new VPNService_Factory(locationRepositoryProvider, settingRepositoryProvider, contextProvider, appExecutorsProvider, logServiceProvider, configRepositoryProvider, coroutineScopeProvider, mainDispatcherProvider, networkDispatcherProvider, defaultDispatcherProvider, limitDialogServiceProvider);
    }

    /**
     * Builds a VPNService from ready values, with no sources involved. Keep the parameter order
     * matching get(): main, network, then default dispatcher.
     */
    public static VPNService newInstance(ConnectLocationRepository locationRepository,
            SettingDatastoreRepository settingRepository, Context context,
            AppExecutors appExecutors, LogService logService, ConfigDatastoreRepository configRepository,
            CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher,
            CoroutineDispatcher networkDispatcher, CoroutineDispatcher defaultDispatcher,
            LimitDialogService limitDialogService) {
        return new VPNService(locationRepository, settingRepository, context, appExecutors, logService, configRepository, coroutineScope, mainDispatcher, networkDispatcher, defaultDispatcher, limitDialogService);
    }
}
