/*
 * Fills a ProblemsFragment's view model and two coroutine dispatchers from providers kept since
 * construction. injectMembers calls get() once on each provider and passes each value to a static
 * inject method, which writes the field directly. The static methods also work alone, so one field
 * can be set, for example with a test double.
 */
package com.obroto.bestvpn.bestvpn.ui.problems;

import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class ProblemsFragment_MembersInjector implements MembersInjector<ProblemsFragment> {
    private final Provider<ProblemsViewModel> viewModelProvider;
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public ProblemsFragment_MembersInjector(Provider<ProblemsViewModel> viewModelProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.viewModelProvider = viewModelProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static MembersInjector<ProblemsFragment> create(Provider<ProblemsViewModel> viewModelProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment_MembersInjector(viewModelProvider, defaultDispatcherProvider, ioDispatcherProvider);
    }

    @Override
    public void injectMembers(ProblemsFragment instance) {
        // Fields are set in this order, so if a provider's get() throws, the view model may
        // already be assigned while both dispatchers stay unset.
        injectViewModel(instance, viewModelProvider.get());
        injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
        injectIoDispatcher(instance, ioDispatcherProvider.get());
    }

    /**
     * Both dispatcher fields have the type CoroutineDispatcher, so only the qualifier and the
     * provider position tell them apart. Passing the providers to the constructor in the wrong
     * order still compiles but swaps the dispatchers.
     */
    @DefaultDispatcher
    public static void injectDefaultDispatcher(ProblemsFragment instance, CoroutineDispatcher defaultDispatcher) {
        instance.defaultDispatcher = defaultDispatcher;
    }

    @IoDispatcher
    public static void injectIoDispatcher(ProblemsFragment instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    public static void injectViewModel(ProblemsFragment instance, ProblemsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
