/*
 * Creates LocationsViewModel instances from five providers: location repository, setting
 * repository, billing service, log service and an IO dispatcher. get pulls one value from each
 * provider and hands them to newInstance, which calls the constructor, so each get call builds a
 * new view model. No main-thread dispatcher is supplied, unlike the loading view model's factory.
 */
package com.obroto.bestvpn.bestvpn.ui.locations;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<LogService> logServiceProvider;

  /**
   * The only dispatcher this view model receives. It fills the constructor's last parameter.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LocationsViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider, Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationsViewModel get() {
    // Providers are read left to right. If any throws, no view model is built and the providers
    // after it are not called.
    return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), billingServiceProvider.get(), logServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider, Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationsViewModel_Factory(locationRepositoryProvider, settingRepositoryProvider, billingServiceProvider, logServiceProvider, ioDispatcherProvider);
  }

  /**
   * Builds a view model from ready values without going through providers. It performs no checks
   * before the constructor call.
   */
  public static LocationsViewModel newInstance(LocationRepository locationRepository,
      SettingRepository settingRepository, BillingServiceInterface billingService,
      LogService logService, CoroutineDispatcher ioDispatcher) {
    return new LocationsViewModel(locationRepository, settingRepository, billingService, logService, ioDispatcher);
  }
}
