/*
 * Fills four fields of a SubscriptionFragment: a log service, its SubscriptionViewModel, a
 * GetPremiumViewModel from another package, and a LifecycleCoroutineScope. The constructor keeps
 * one provider per field, and injectMembers draws one value from each and hands it to the matching
 * static setter, which assigns the field directly. All four types differ, so a provider passed in
 * the wrong position fails to compile rather than being silently swapped.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
    private final Provider<LogService> logServiceProvider;
    private final Provider<SubscriptionViewModel> viewModelProvider;
    private final Provider<GetPremiumViewModel> getPremiumViewModelProvider;
    private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

    public SubscriptionFragment_MembersInjector(Provider<LogService> logServiceProvider, Provider<SubscriptionViewModel> viewModelProvider, Provider<GetPremiumViewModel> getPremiumViewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
        this.logServiceProvider = logServiceProvider;
        this.viewModelProvider = viewModelProvider;
        this.getPremiumViewModelProvider = getPremiumViewModelProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static MembersInjector<SubscriptionFragment> create(Provider<LogService> logServiceProvider, Provider<SubscriptionViewModel> viewModelProvider, Provider<GetPremiumViewModel> getPremiumViewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
        return new com.obroto.bestvpn.bestvpn.ui.subscription.SubscriptionFragment_MembersInjector(logServiceProvider, viewModelProvider, getPremiumViewModelProvider, coroutineScopeProvider);
    }

    @Override
    public void injectMembers(SubscriptionFragment instance) {
        // The order is log service, view model, premium view model, then scope; if any get()
        // throws, the fields after it keep their previous values.
        injectLogService(instance, logServiceProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
        // A LifecycleCoroutineScope cancels its coroutines when its Lifecycle is destroyed. Work
        // launched through this field therefore ends with the lifecycle of whatever scope the
        // provider returns, which need not be the fragment's own.
        injectCoroutineScope(instance, coroutineScopeProvider.get());
    }

    public static void injectCoroutineScope(SubscriptionFragment instance,
                                            LifecycleCoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }

    public static void injectGetPremiumViewModel(SubscriptionFragment instance,
                                                 GetPremiumViewModel getPremiumViewModel) {
        instance.getPremiumViewModel = getPremiumViewModel;
    }

    public static void injectLogService(SubscriptionFragment instance, LogService logService) {
        instance.logService = logService;
    }

    public static void injectViewModel(SubscriptionFragment instance, SubscriptionViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
