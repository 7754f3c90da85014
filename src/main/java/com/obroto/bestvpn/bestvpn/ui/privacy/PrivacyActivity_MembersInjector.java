/*
 * Injects a PrivacyActivity's logService and viewModel fields for Dagger. injectMembers calls each
 * of the two providers once, log service first, and assigns the results directly. The static
 * helpers set a single field each.
 */
package com.obroto.bestvpn.bestvpn.ui.privacy;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<PrivacyViewModel> viewModelProvider;

  public PrivacyActivity_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<PrivacyViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivacyActivity> create(Provider<LogService> logServiceProvider,
      Provider<PrivacyViewModel> viewModelProvider) {
    return new PrivacyActivity_MembersInjector(logServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    injectLogService(instance, logServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogService(PrivacyActivity instance, LogService logService) {
    // A direct field write means PrivacyActivity's logService and viewModel fields must stay
    // visible to this package.
    instance.logService = logService;
  }

  public static void injectViewModel(PrivacyActivity instance, PrivacyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
