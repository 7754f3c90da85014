/*
 * Dagger factory that builds a ConnectInfoViewModel from eight dependencies, each held as a
 * Provider. create only wraps the providers. get resolves every provider on each call and passes
 * the values to newInstance, which calls the constructor directly. Each get therefore returns a
 * new view model. Whether its dependencies are shared or fresh is decided by the providers, not
 * here.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ConnectInfoViewModel_Factory implements Factory<ConnectInfoViewModel> {
  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<LifecycleCoroutineScope> coroutineScopeProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Parameters follow the view model constructor's order, and get and newInstance keep that order.
   */
  public ConnectInfoViewModel_Factory(Provider<AdsServiceInterface> adsServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LogService> logServiceProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.adsServiceProvider = adsServiceProvider;
    this.vpnServiceProvider = vpnServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConnectInfoViewModel get() {
    // Providers are resolved left to right in constructor order, so any work done while resolving
    // one happens in that sequence. If one throws, no view model is built.
    return newInstance(adsServiceProvider.get(), vpnServiceProvider.get(), locationRepositoryProvider.get(), settingRepositoryProvider.get(), logServiceProvider.get(), coroutineScopeProvider.get(), billingServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static ConnectInfoViewModel_Factory create(Provider<AdsServiceInterface> adsServiceProvider,
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<LogService> logServiceProvider, Provider<LifecycleCoroutineScope> coroutineScopeProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Stores the providers only; none is resolved until get is called.
    return new ConnectInfoViewModel_Factory(adsServiceProvider, vpnServiceProvider, locationRepositoryProvider, settingRepositoryProvider, logServiceProvider, coroutineScopeProvider, billingServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from ready values without any providers. The LogService arrives in the
   * parameter named log.
   */
  public static ConnectInfoViewModel newInstance(AdsServiceInterface adsService,
      VPNServiceInterface vpnService, LocationRepository locationRepository,
      SettingRepository settingRepository, LogService log, LifecycleCoroutineScope coroutineScope,
      BillingServiceInterface billingService, CoroutineDispatcher ioDispatcher) {
    return new ConnectInfoViewModel(adsService, vpnService, locationRepository, settingRepository, log, coroutineScope, billingService, ioDispatcher);
  }
}
