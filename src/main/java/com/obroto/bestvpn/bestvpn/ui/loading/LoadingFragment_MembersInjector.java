/*
 * Sets a LoadingFragment's log service and view model from two providers. The providers are stored
 * at construction, and injectMembers reads each once, in that order. Two static setters assign one
 * field each, and callers can also use them separately.
 */
package com.obroto.bestvpn.bestvpn.ui.loading;

import com.obroto.bestvpn.bestvpn.services.LogService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<LoadingViewModel> viewModelProvider;

  public LoadingFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoadingFragment> create(Provider<LogService> logServiceProvider,
      Provider<LoadingViewModel> viewModelProvider) {
    return new LoadingFragment_MembersInjector(logServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // If this provider throws, the view model field below is never assigned.
    injectLogService(instance, logServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogService(LoadingFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModel(LoadingFragment instance, LoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
