/*
 * Fills four fields of a LocationFragment: log service, VPN service, billing service and view
 * model. The providers are stored at construction or through create. injectMembers reads each
 * provider once and passes the value to a static setter that assigns one field. The view model
 * comes from its own provider, so the fragment receives whatever instance that provider yields
 * rather than building one itself.
 */
package com.obroto.bestvpn.bestvpn.ui.locations;

import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  /**
   * The view model arrives through a provider like the services, so its lifetime is set by that
   * provider, not by the fragment.
   */
  private final Provider<LocationsViewModel> viewModelProvider;

  public LocationFragment_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<LocationsViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LocationFragment> create(Provider<LogService> logServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<LocationsViewModel> viewModelProvider) {
    return new LocationFragment_MembersInjector(logServiceProvider, vpnServiceProvider, billingServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Providers are read in this order. If one throws, earlier fields are set and later ones
    // remain unassigned.
    injectLogService(instance, logServiceProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogService(LocationFragment instance, LogService logService) {
    instance.logService = logService;
  }

  /**
   * Stores the reference directly with no null check. The fragment's field must be visible from
   * this package.
   */
  public static void injectVpnService(LocationFragment instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }

  public static void injectBillingService(LocationFragment instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }

  public static void injectViewModel(LocationFragment instance, LocationsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
