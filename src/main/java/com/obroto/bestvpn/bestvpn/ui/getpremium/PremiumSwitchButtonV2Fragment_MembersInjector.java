/*
 * Supplies a PremiumSwitchButtonV2Fragment with a GetPremiumViewModel and a
 * BillingServiceInterface for Dagger. injectMembers draws one value per stored Provider, view
 * model before billing service, and hands each to the static setter that assigns the matching
 * field.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium;

import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PremiumSwitchButtonV2Fragment_MembersInjector implements MembersInjector<PremiumSwitchButtonV2Fragment> {
  private final Provider<GetPremiumViewModel> viewModelProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  public PremiumSwitchButtonV2Fragment_MembersInjector(
      Provider<GetPremiumViewModel> viewModelProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  public static MembersInjector<PremiumSwitchButtonV2Fragment> create(
      Provider<GetPremiumViewModel> viewModelProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    return new PremiumSwitchButtonV2Fragment_MembersInjector(viewModelProvider, billingServiceProvider);
  }

  /**
   * Both providers are asked again on each call, so a repeat injection can overwrite the fields
   * with other instances when the providers are unscoped.
   */
  @Override
  public void injectMembers(PremiumSwitchButtonV2Fragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
  }

  public static void injectViewModel(PremiumSwitchButtonV2Fragment instance,
      GetPremiumViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Lets a caller with a ready billing service set the field directly, skipping the Provider; the
   * fragment field must not be private.
   */
  public static void injectBillingService(PremiumSwitchButtonV2Fragment instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }
}
