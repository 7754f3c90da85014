/*
 * Supplies a PremiumSwitchButtonFragment with a GetPremiumViewModel and a BillingServiceInterface
 * for Dagger. injectMembers takes one value from each stored Provider, view model first, and
 * passes it to the static setter that writes the field.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PremiumSwitchButtonFragment_MembersInjector implements MembersInjector<PremiumSwitchButtonFragment> {
  private final Provider<GetPremiumViewModel> viewModelProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  public PremiumSwitchButtonFragment_MembersInjector(Provider<GetPremiumViewModel> viewModelProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  public static MembersInjector<PremiumSwitchButtonFragment> create(
      Provider<GetPremiumViewModel> viewModelProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    return new PremiumSwitchButtonFragment_MembersInjector(viewModelProvider, billingServiceProvider);
  }

  /**
   * Providers are read on every call, so injecting the same fragment twice may replace both fields
   * with different instances, depending on the providers' scope.
   */
  @Override
  public void injectMembers(PremiumSwitchButtonFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
  }

  public static void injectViewModel(PremiumSwitchButtonFragment instance,
      GetPremiumViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Public static so either field can be set without a Provider; it writes straight into a
   * non-private field of the fragment.
   */
  public static void injectBillingService(PremiumSwitchButtonFragment instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }
}
