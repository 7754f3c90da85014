/*
 * Builds HomeViewModel objects from six providers. The constructor or create stores the providers.
 * Each get call asks every provider for a value and passes the six values to newInstance, which
 * always runs the HomeViewModel constructor, so each get returns a new view model rather than a
 * cached one.
 */
package com.obroto.bestvpn.bestvpn.ui.home;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  public HomeViewModel_Factory(Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public HomeViewModel get() {
    // A fresh value is drawn from every provider on each call, read left to right in the
    // constructor's order. If any get throws, no view model is built.
    return newInstance(vpnServiceProvider.get(), billingServiceProvider.get(), adsServiceProvider.get(), locationRepositoryProvider.get(), logServiceProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Equivalent to the constructor: it only stores the providers and resolves nothing until get is
   * called.
   */
  public static HomeViewModel_Factory create(Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<LifecycleCoroutineScope> coroutineScopeProvider) {
    return new HomeViewModel_Factory(vpnServiceProvider, billingServiceProvider, adsServiceProvider, locationRepositoryProvider, logServiceProvider, coroutineScopeProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller holding those objects can create the
   * view model without any providers. The arguments go to the constructor unchanged and in the
   * same order.
   */
  public static HomeViewModel newInstance(VPNServiceInterface vpnsi,
      BillingServiceInterface bsi, AdsServiceInterface asi, LocationRepository repository,
      LogService service, LifecycleCoroutineScope coroutineScope) {
    return new HomeViewModel(vpnsi, bsi, asi, repository, service, coroutineScope);
  }
}
