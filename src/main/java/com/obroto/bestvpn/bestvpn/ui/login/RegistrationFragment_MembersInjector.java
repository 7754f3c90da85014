/*
 * Fills the dependency fields of an existing RegistrationFragment for Dagger. It uses the same
 * three kinds of value as the login fragment, including a LoginViewModel. injectMembers takes one
 * value from each provider and assigns it directly to the fragment's field. The static helpers set
 * a single field each, and create builds the injector from the providers.
 */
package com.obroto.bestvpn.bestvpn.ui.login;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public RegistrationFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<RegistrationFragment> create(Provider<LogService> logServiceProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new RegistrationFragment_MembersInjector(logServiceProvider, viewModelProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // The providers are asked in the order log service, view model, coroutine scope, so any side
    // effects of get() happen in that order. One injection pass makes three get() calls.
    injectLogService(instance, logServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectCoroutineScope(RegistrationFragment instance,
      LifecycleCoroutineScope coroutineScope) {
    // A direct assignment means RegistrationFragment's coroutineScope, logService and viewModel
    // fields must stay visible to this package.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectLogService(RegistrationFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModel(RegistrationFragment instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
