/*
 * Fills the dependency fields of an existing LoginFragment for Dagger. The injector keeps three
 * providers, and injectMembers takes one value from each and writes it straight into the
 * fragment's fields. The static create method builds the injector. The static inject helpers set
 * one field each without going through a provider. Nothing here constructs the fragment, so it
 * must already exist when injectMembers runs.
 */
package com.obroto.bestvpn.bestvpn.ui.login;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public LoginFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LogService> logServiceProvider,
      Provider<LoginViewModel> viewModelProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new LoginFragment_MembersInjector(logServiceProvider, viewModelProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The providers are asked in the order log service, view model, coroutine scope, so any side
    // effects of get() happen in that order. Injecting the same fragment twice calls get() six
    // times in total.
    injectLogService(instance, logServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectCoroutineScope(LoginFragment instance, LifecycleCoroutineScope coroutineScope) {
    // A direct field write means LoginFragment's coroutineScope, logService and viewModel fields
    // must stay visible to this package.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectLogService(LoginFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModel(LoginFragment instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
