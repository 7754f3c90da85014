/*
 * Injects a PrivacyFragment's logService and viewModel fields for Dagger. injectMembers calls each
 * of the two providers once, log service first, and assigns the results directly. The static
 * helpers set a single field each.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PrivacyFragment_MembersInjector implements MembersInjector<PrivacyFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<PrivacyViewModel> viewModelProvider;

  public PrivacyFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<PrivacyViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivacyFragment> create(Provider<LogService> logServiceProvider,
      Provider<PrivacyViewModel> viewModelProvider) {
    return new PrivacyFragment_MembersInjector(logServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyFragment instance) {
    injectLogService(instance, logServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogService(PrivacyFragment instance, LogService logService) {
    // A direct field write means PrivacyFragment's logService and viewModel fields must stay
    // visible to this package.
    instance.logService = logService;
  }

  public static void injectViewModel(PrivacyFragment instance, PrivacyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
