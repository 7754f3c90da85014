package com.obroto.bestvpn.bestvpn.ui.locations;

import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import dagger.MembersInjector;

import hk.a_2;

/**
 * Sets logService, vpnService, billingService and viewModel on a LocationFragment that already
 * exists. The fields stay unset until injectMembers runs.
 */
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final a_2<LogService> logServiceProvider;

  private final a_2<VPNServiceInterface> vpnServiceProvider;

  private final a_2<BillingServiceInterface> billingServiceProvider;

  private final a_2<LocationsViewModel> viewModelProvider;

  /**
   * Stores the providers only. Nothing is resolved until injectMembers.
   */
  public LocationFragment_MembersInjector(a_2<LogService> logServiceProvider,
      a_2<VPNServiceInterface> vpnServiceProvider,
      a_2<BillingServiceInterface> billingServiceProvider,
      a_2<LocationsViewModel> viewModelProvider) {
    this.logServiceProvider = logServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LocationFragment> create(a_2<LogService> logServiceProvider,
      a_2<VPNServiceInterface> vpnServiceProvider,
      a_2<BillingServiceInterface> billingServiceProvider,
      a_2<LocationsViewModel> viewModelProvider) {
    return new LocationFragment_MembersInjector(logServiceProvider, vpnServiceProvider, billingServiceProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Fields are assigned in this order, with one get() per provider per call. A provider that
    // throws leaves the fields after it unassigned.
    injectLogService(instance, logServiceProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLogService(LocationFragment instance, LogService logService) {
    instance.logService = logService;
  }

  /**
   * Each static setter writes a single field and can be called alone, without the other providers.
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
