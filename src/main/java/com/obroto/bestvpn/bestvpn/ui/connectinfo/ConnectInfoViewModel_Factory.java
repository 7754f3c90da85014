package com.obroto.bestvpn.bestvpn.ui.connectinfo;

import androidx.lifecycle.x_2;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

import vi.c_2;

/**
 * Builds a ConnectInfoViewModel from eight providers.
 */
public final class ConnectInfoViewModel_Factory implements c_2<ConnectInfoViewModel> {
  private final a_2<AdsServiceInterface> adsServiceProvider;

  private final a_2<VPNServiceInterface> vpnServiceProvider;

  private final a_2<LocationRepository> locationRepositoryProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  private final a_2<LogService> logServiceProvider;

  private final a_2<x_2> coroutineScopeProvider;

  private final a_2<BillingServiceInterface> billingServiceProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; no dependency is fetched until get().
   */
  public ConnectInfoViewModel_Factory(a_2<AdsServiceInterface> adsServiceProvider,
      a_2<VPNServiceInterface> vpnServiceProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<LogService> logServiceProvider, a_2<x_2> coroutineScopeProvider,
      a_2<BillingServiceInterface> billingServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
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
    // Fetches a value from every provider on each call and passes them in constructor order, so
    // each call builds a new view model.
    return newInstance(adsServiceProvider.get(), vpnServiceProvider.get(), locationRepositoryProvider.get(), settingRepositoryProvider.get(), logServiceProvider.get(), coroutineScopeProvider.get(), billingServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static ConnectInfoViewModel_Factory create(a_2<AdsServiceInterface> adsServiceProvider,
      a_2<VPNServiceInterface> vpnServiceProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<LogService> logServiceProvider, a_2<x_2> coroutineScopeProvider,
      a_2<BillingServiceInterface> billingServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConnectInfoViewModel_Factory(adsServiceProvider, vpnServiceProvider, locationRepositoryProvider, settingRepositoryProvider, logServiceProvider, coroutineScopeProvider, billingServiceProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the ConnectInfoViewModel constructor; swapping two arguments of the
   * same type would not be caught by the compiler.
   */
  public static ConnectInfoViewModel newInstance(AdsServiceInterface adsService,
      VPNServiceInterface vpnService, LocationRepository locationRepository,
      SettingRepository settingRepository, LogService log, x_2 coroutineScope,
      BillingServiceInterface billingService, CoroutineDispatcher ioDispatcher) {
    return new ConnectInfoViewModel(adsService, vpnService, locationRepository, settingRepository, log, coroutineScope, billingService, ioDispatcher);
  }
}
