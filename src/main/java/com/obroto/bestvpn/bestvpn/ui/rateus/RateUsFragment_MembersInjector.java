/*
 * Assigns four fields of a RateUsFragment: a config repository, a log service, an IO coroutine
 * dispatcher and a main coroutine dispatcher. The injector keeps one provider per field.
 * injectMembers asks each provider for a value in a fixed order and passes it to a static setter
 * that writes the field. The setters are public and static, so a single field can be set without
 * building the injector.
 */
package com.obroto.bestvpn.bestvpn.ui.rateus;

import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class RateUsFragment_MembersInjector implements MembersInjector<RateUsFragment> {
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public RateUsFragment_MembersInjector(Provider<ConfigRepository> configRepositoryProvider, Provider<LogService> logServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.logServiceProvider = logServiceProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    public static MembersInjector<RateUsFragment> create(Provider<ConfigRepository> configRepositoryProvider, Provider<LogService> logServiceProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.rateus.RateUsFragment_MembersInjector(configRepositoryProvider, logServiceProvider, ioDispatcherProvider, mainDispatcherProvider);
    }

    @Override
    public void injectMembers(RateUsFragment instance) {
        // Values are fetched one at a time in this order; if a provider throws, earlier fields
        // keep their new values and later ones are left as they were.
        injectConfigRepository(instance, configRepositoryProvider.get());
        injectLogService(instance, logServiceProvider.get());
        injectIoDispatcher(instance, ioDispatcherProvider.get());
        injectMainDispatcher(instance, mainDispatcherProvider.get());
    }

    public static void injectConfigRepository(RateUsFragment instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    /**
     * The IO and main dispatchers are both CoroutineDispatcher, so only the qualifier annotations
     * and the argument position in create separate them. Exchanging the two providers compiles and
     * swaps which dispatcher the fragment gets.
     */
    @IoDispatcher
    public static void injectIoDispatcher(RateUsFragment instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectLogService(RateUsFragment instance, LogService logService) {
        instance.logService = logService;
    }

    @MainDispatcher
    public static void injectMainDispatcher(RateUsFragment instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
