/*
 * Builds ProblemsViewModel objects through Dagger's Factory interface. The constructor stores
 * three providers. Each get() pulls one value from every provider and passes the values to
 * newInstance, which calls the view model constructor. Nothing is cached here, so every get() call
 * yields a new ProblemsViewModel.
 */
package com.obroto.bestvpn.bestvpn.ui.problems;

import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ProblemsViewModel_Factory implements Factory<ProblemsViewModel> {
    private final Provider<ConnectLocationRepository> locationRepositoryProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public ProblemsViewModel_Factory(Provider<ConnectLocationRepository> locationRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public ProblemsViewModel get() {
        // The two dispatcher arguments share a type, so the order, IO then main, must match the
        // ProblemsViewModel constructor; a swap compiles and silently exchanges them.
        return newInstance(locationRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
    }

    public static ProblemsViewModel_Factory create(Provider<ConnectLocationRepository> locationRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel_Factory(locationRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider);
    }

    /**
     * Lets a caller pass ready dependencies directly, without going through providers.
     */
    public static ProblemsViewModel newInstance(ConnectLocationRepository locationRepository, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
        return new ProblemsViewModel(locationRepository, ioDispatcher, mainDispatcher);
    }
}
