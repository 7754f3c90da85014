/*
 * Fills four dependency fields of an InvoicesFragment. injectMembers reads the stored providers
 * and sends each value through a static inject method that assigns one field directly, so those
 * fields must be visible from this package. The static methods can also set one field alone.
 */
package com.obroto.bestvpn.bestvpn.ui.invoices;

import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InvoicesFragment_MembersInjector implements MembersInjector<InvoicesFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<InvoicesViewModel> viewModelProvider;

  /**
   * Stores the providers without calling them, so a missing or failing binding only shows up when
   * injectMembers runs.
   */
  public InvoicesFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<InvoicesViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(InvoicesFragment instance) {
    // Values are fetched and assigned in this order, log service first and view model last. If a
    // get throws partway, the earlier fields are already set and the later ones are not.
    InvoicesFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    InvoicesFragment_MembersInjector.injectVpnService(instance, vpnServiceProvider.get());
    InvoicesFragment_MembersInjector.injectBillingService(instance, billingServiceProvider.get());
    InvoicesFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface. The four providers
   * must be passed in the order the constructor takes them.
   */
  public static MembersInjector<InvoicesFragment> create(Provider<LogService> logServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<InvoicesViewModel> viewModelProvider) {
    return new InvoicesFragment_MembersInjector(logServiceProvider, vpnServiceProvider, billingServiceProvider, viewModelProvider);
  }

  public static void injectBillingService(InvoicesFragment instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }

  public static void injectLogService(InvoicesFragment instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModel(InvoicesFragment instance, InvoicesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVpnService(InvoicesFragment instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }
}
