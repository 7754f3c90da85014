/*
 * Fills a GetPremiumFragment's LogService and GetPremiumViewModel fields for Dagger. injectMembers
 * pulls one value from each stored Provider and hands it to the matching static setter, which
 * assigns the field directly.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GetPremiumFragment_MembersInjector implements MembersInjector<GetPremiumFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<GetPremiumViewModel> getPremiumViewModelProvider;

  public GetPremiumFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<GetPremiumViewModel> getPremiumViewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.getPremiumViewModelProvider = getPremiumViewModelProvider;
  }

  public static MembersInjector<GetPremiumFragment> create(
      Provider<LogService> logServiceProvider,
      Provider<GetPremiumViewModel> getPremiumViewModelProvider) {
    return new GetPremiumFragment_MembersInjector(logServiceProvider, getPremiumViewModelProvider);
  }

  /**
   * Each call asks both providers again, log service first, so repeated injection may hand out new
   * objects depending on the providers' scope.
   */
  @Override
  public void injectMembers(GetPremiumFragment instance) {
    injectLogService(instance, logServiceProvider.get());
    injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
  }

  /**
   * Static so a caller holding a ready value can assign it without a Provider; the target field
   * must be visible from this package.
   */
  public static void injectLogService(GetPremiumFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectGetPremiumViewModel(GetPremiumFragment instance,
      GetPremiumViewModel getPremiumViewModel) {
    instance.getPremiumViewModel = getPremiumViewModel;
  }
}
