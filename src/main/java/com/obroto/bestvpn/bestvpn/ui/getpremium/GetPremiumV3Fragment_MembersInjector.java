/*
 * Fills a GetPremiumV3Fragment's LogService and GetPremiumViewModel fields for Dagger.
 * injectMembers reads one value from each stored Provider and routes it through the static setter
 * for that field, which assigns it in place.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GetPremiumV3Fragment_MembersInjector implements MembersInjector<GetPremiumV3Fragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<GetPremiumViewModel> getPremiumViewModelProvider;

  public GetPremiumV3Fragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<GetPremiumViewModel> getPremiumViewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.getPremiumViewModelProvider = getPremiumViewModelProvider;
  }

  public static MembersInjector<GetPremiumV3Fragment> create(
      Provider<LogService> logServiceProvider,
      Provider<GetPremiumViewModel> getPremiumViewModelProvider) {
    return new GetPremiumV3Fragment_MembersInjector(logServiceProvider, getPremiumViewModelProvider);
  }

  /**
   * Providers are read afresh on each call, log service first, so injecting twice may swap in
   * different objects depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(GetPremiumV3Fragment instance) {
    injectLogService(instance, logServiceProvider.get());
    injectGetPremiumViewModel(instance, getPremiumViewModelProvider.get());
  }

  /**
   * Static and public, so the field can be set from a ready value with no Provider; the fragment
   * field must be reachable from this package.
   */
  public static void injectLogService(GetPremiumV3Fragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectGetPremiumViewModel(GetPremiumV3Fragment instance,
      GetPremiumViewModel getPremiumViewModel) {
    instance.getPremiumViewModel = getPremiumViewModel;
  }
}
