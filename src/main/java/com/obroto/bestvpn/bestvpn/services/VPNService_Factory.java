/*
 * Dagger factory that builds VPNService instances from eleven providers: repositories, the
 * context, executors, logging, a coroutine scope, three coroutine dispatchers and the limit dialog
 * service. create only captures the providers, and nothing is resolved until get is called. get
 * then asks every provider for a value and passes the results to newInstance, which calls the
 * VPNService constructor. Whether repeated get calls share dependencies depends on how each
 * provider is scoped, not on this class.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class VPNService_Factory implements dagger.internal.Factory<VPNService> {
    private final Provider<ConnectLocationRepository> locationRepositoryProvider;
    private final Provider<SettingDatastoreRepository> settingRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<ConfigDatastoreRepository> configRepositoryProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * The three dispatcher providers share one type, so only their position keeps main, network
     * and default apart; swapping them compiles but wires the wrong dispatcher into the service.
     */
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<CoroutineDispatcher> networkDispatcherProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    private final Provider<LimitDialogService> limitDialogServiceProvider;

    /**
     * Stores the providers without calling them; the argument order must stay in step with create,
     * get and newInstance.
     */
    public VPNService_Factory(Provider<ConnectLocationRepository> locationRepositoryProvider, Provider<SettingDatastoreRepository> settingRepositoryProvider, Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider, Provider<ConfigDatastoreRepository> configRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<CoroutineDispatcher> networkDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<LimitDialogService> limitDialogServiceProvider) {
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
        // Calls each provider's get in field order on every invocation and builds a new VPNService
        // each time; if a provider throws, no service is returned.
        return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get(), configRepositoryProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get(), networkDispatcherProvider.get(), defaultDispatcherProvider.get(), limitDialogServiceProvider.get());
    }

    /**
     * Static entry point for generated component code; it only wraps the providers, so no
     * dependency is created here.
     */
    public static VPNService_Factory create(Provider<ConnectLocationRepository> locationRepositoryProvider,
            Provider<SettingDatastoreRepository> settingRepositoryProvider, Provider<Context> contextProvider,
            Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
            Provider<ConfigDatastoreRepository> configRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider,
            Provider<CoroutineDispatcher> networkDispatcherProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<LimitDialogService> limitDialogServiceProvider) {
        return new VPNService_Factory(locationRepositoryProvider, settingRepositoryProvider, contextProvider, appExecutorsProvider, logServiceProvider, configRepositoryProvider, coroutineScopeProvider, mainDispatcherProvider, networkDispatcherProvider, defaultDispatcherProvider, limitDialogServiceProvider);
    }

    /**
     * Builds a VPNService straight from ready dependencies, skipping providers; get delegates
     * here, so both paths construct it the same way.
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
