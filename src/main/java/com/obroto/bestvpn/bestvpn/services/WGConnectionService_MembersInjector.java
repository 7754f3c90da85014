/*
 * Fills the dependency fields of an already constructed WGConnectionService instead of creating
 * one. injectMembers asks each of fifteen providers for a value and assigns it through a matching
 * static setter. The providers are captured by the constructor or create and are not queried until
 * injectMembers runs, so whether values are fresh or shared is decided by the providers' scoping.
 * Calling injectMembers again overwrites every field with newly provided values.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.wireguard.android.util.RootShell;
import com.wireguard.android.util.ToolsInstaller;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.LogSaver;
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher;
import com.obroto.bestvpn.bestvpn.utils.UserKnobs;
import com.obroto.bestvpn.bestvpn.utils.WireguardTunnel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

public final class WGConnectionService_MembersInjector implements MembersInjector<WGConnectionService> {
    private final Provider<ConnectLocationRepository> locationRepositoryProvider;
    private final Provider<SettingDatastoreRepository> settingRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<wireguard.ModuleLoader> moduleLoaderProvider;
    private final Provider<RootShell> rootShellProvider;
    private final Provider<ToolsInstaller> toolsInstallerProvider;
    private final Provider<UserKnobs> userKnobsProvider;
    private final Provider<WireguardTunnel> tunnelProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<Webservice> webserviceProvider;
    /**
     * Network and IO dispatchers share the CoroutineDispatcher type, so their positions in the
     * constructor and in create are the only thing telling them apart here.
     */
    private final Provider<CoroutineDispatcher> networkDispatcherProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<LogSaver> logSaverProvider;

    /**
     * Only stores the providers; the parameter order must match create exactly, because several
     * share a type.
     */
    public WGConnectionService_MembersInjector(Provider<ConnectLocationRepository> locationRepositoryProvider, Provider<SettingDatastoreRepository> settingRepositoryProvider, Provider<Context> contextProvider, Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider, Provider<wireguard.ModuleLoader> moduleLoaderProvider, Provider<RootShell> rootShellProvider, Provider<ToolsInstaller> toolsInstallerProvider, Provider<UserKnobs> userKnobsProvider, Provider<WireguardTunnel> tunnelProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Webservice> webserviceProvider, Provider<CoroutineDispatcher> networkDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LogSaver> logSaverProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.contextProvider = contextProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.logServiceProvider = logServiceProvider;
        this.moduleLoaderProvider = moduleLoaderProvider;
        this.rootShellProvider = rootShellProvider;
        this.toolsInstallerProvider = toolsInstallerProvider;
        this.userKnobsProvider = userKnobsProvider;
        this.tunnelProvider = tunnelProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.webserviceProvider = webserviceProvider;
        this.networkDispatcherProvider = networkDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.logSaverProvider = logSaverProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers see only injectMembers and never
     * the provider fields.
     */
    public static MembersInjector<WGConnectionService> create(Provider<ConnectLocationRepository> locationRepositoryProvider,
            Provider<SettingDatastoreRepository> settingRepositoryProvider, Provider<Context> contextProvider,
            Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
            Provider<wireguard.ModuleLoader> moduleLoaderProvider, Provider<RootShell> rootShellProvider,
            Provider<ToolsInstaller> toolsInstallerProvider, Provider<UserKnobs> userKnobsProvider,
            Provider<WireguardTunnel> tunnelProvider, Provider<CoroutineScope> coroutineScopeProvider,
            Provider<Webservice> webserviceProvider, Provider<CoroutineDispatcher> networkDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<LogSaver> logSaverProvider) {
        return new WGConnectionService_MembersInjector(locationRepositoryProvider, settingRepositoryProvider, contextProvider, appExecutorsProvider, logServiceProvider, moduleLoaderProvider, rootShellProvider, toolsInstallerProvider, userKnobsProvider, tunnelProvider, coroutineScopeProvider, webserviceProvider, networkDispatcherProvider, ioDispatcherProvider, logSaverProvider);
    }

    @Override
    public void injectMembers(WGConnectionService instance) {
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectSettingRepository(instance, settingRepositoryProvider.get());
        injectContext(instance, contextProvider.get());
        injectAppExecutors(instance, appExecutorsProvider.get());
        injectLogService(instance, logServiceProvider.get());
        injectModuleLoader(instance, moduleLoaderProvider.get());
        injectRootShell(instance, rootShellProvider.get());
        injectToolsInstaller(instance, toolsInstallerProvider.get());
        injectUserKnobs(instance, userKnobsProvider.get());
        injectTunnel(instance, tunnelProvider.get());
        injectCoroutineScope(instance, coroutineScopeProvider.get());
        injectWebservice(instance, webserviceProvider.get());
        injectNetworkDispatcher(instance, networkDispatcherProvider.get());
        injectIoDispatcher(instance, ioDispatcherProvider.get());
        injectLogSaver(instance, logSaverProvider.get());
    }

    /**
     * Each static setter writes one field of the service directly, so those fields must be
     * reachable from this package; injectMembers calls each setter once per injection.
     */
    public static void injectAppExecutors(WGConnectionService instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectContext(WGConnectionService instance, Context context) {
        instance.context = context;
    }

    public static void injectCoroutineScope(WGConnectionService instance,
            CoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }

    /**
     * The qualifier annotation ties this setter to the IO dispatcher binding, separating it from
     * the network dispatcher of the same type.
     */
    @IoDispatcher
    public static void injectIoDispatcher(WGConnectionService instance,
            CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectLocationRepository(WGConnectionService instance,
            ConnectLocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectLogSaver(WGConnectionService instance, LogSaver logSaver) {
        instance.logSaver = logSaver;
    }

    public static void injectLogService(WGConnectionService instance, LogService logService) {
        instance.logService = logService;
    }

    /**
     * The loader type is written fully qualified under the wireguard package and is stored as
     * given.
     */
    public static void injectModuleLoader(WGConnectionService instance, wireguard.ModuleLoader moduleLoader) {
        instance.moduleLoader = moduleLoader;
    }

    /**
     * The qualifier annotation ties this setter to the network dispatcher binding rather than the
     * IO one.
     */
    @NetworkDispatcher
    public static void injectNetworkDispatcher(WGConnectionService instance,
            CoroutineDispatcher networkDispatcher) {
        instance.networkDispatcher = networkDispatcher;
    }

    public static void injectRootShell(WGConnectionService instance, RootShell rootShell) {
        instance.rootShell = rootShell;
    }

    public static void injectSettingRepository(WGConnectionService instance,
            SettingDatastoreRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectToolsInstaller(WGConnectionService instance,
            ToolsInstaller toolsInstaller) {
        instance.toolsInstaller = toolsInstaller;
    }

    /**
     * The tunnel stored here comes from the tunnel provider, a dependency that the Wireguard
     * service factory also requests.
     */
    public static void injectTunnel(WGConnectionService instance, WireguardTunnel tunnel) {
        instance.tunnel = tunnel;
    }

    public static void injectUserKnobs(WGConnectionService instance, UserKnobs userKnobs) {
        instance.userKnobs = userKnobs;
    }

    /**
     * The webservice is set last among the app services; injectMembers follows it with the two
     * dispatchers and the log saver.
     */
    public static void injectWebservice(WGConnectionService instance, Webservice webservice) {
        instance.webservice = webservice;
    }
}
