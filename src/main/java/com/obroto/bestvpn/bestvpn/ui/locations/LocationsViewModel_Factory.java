package com.obroto.bestvpn.bestvpn.ui.locations;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;

import dagger.internal.Factory;

import hk.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates a LocationsViewModel from five dependencies. Unlike LoadingViewModel, it receives only
 * the IO dispatcher and no main dispatcher.
 */
public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final a_2<LocationRepository> locationRepositoryProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  private final a_2<BillingServiceInterface> billingServiceProvider;

  private final a_2<LogService> logServiceProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  public LocationsViewModel_Factory(a_2<LocationRepository> locationRepositoryProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<BillingServiceInterface> billingServiceProvider, a_2<LogService> logServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call builds a new LocationsViewModel and calls get() on all five providers.
   */
  @Override
  public LocationsViewModel get() {
    return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), billingServiceProvider.get(), logServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static LocationsViewModel_Factory create(
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<BillingServiceInterface> billingServiceProvider, a_2<LogService> logServiceProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationsViewModel_Factory(locationRepositoryProvider, settingRepositoryProvider, billingServiceProvider, logServiceProvider, ioDispatcherProvider);
  }

  /**
   * Arguments are passed to the LocationsViewModel constructor by position, so their order must
   * match it exactly.
   */
  public static LocationsViewModel newInstance(LocationRepository locationRepository,
      SettingRepository settingRepository, BillingServiceInterface billingService,
      LogService logService, CoroutineDispatcher ioDispatcher) {
    return new LocationsViewModel(locationRepository, settingRepository, billingService, logService, ioDispatcher);
  }
}
