/*
 * Dagger factory for CurLocationViewModel built from four providers: a location repository, an IO
 * coroutine dispatcher, a setting repository and the billing service. get resolves each provider
 * and passes the values to the static newInstance, which calls the constructor, so every get
 * returns a new view model.
 */
package com.obroto.bestvpn.bestvpn.ui.curlocation;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CurLocationViewModel_Factory implements Factory<CurLocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  public CurLocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public CurLocationViewModel get() {
    // Providers are resolved left to right on every call and nothing is cached here. Any scoping
    // of the dependencies is left to the providers.
    return newInstance(locationRepositoryProvider.get(), ioDispatcherProvider.get(), settingRepositoryProvider.get(), billingServiceProvider.get());
  }

  public static CurLocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider) {
    // Stores the providers only; nothing is resolved until get.
    return new CurLocationViewModel_Factory(locationRepositoryProvider, ioDispatcherProvider, settingRepositoryProvider, billingServiceProvider);
  }

  /**
   * Lets callers build the view model from ready values without any providers.
   */
  public static CurLocationViewModel newInstance(LocationRepository locationRepository,
      CoroutineDispatcher ioDispatcher, SettingRepository settingRepository,
      BillingServiceInterface billingService) {
    return new CurLocationViewModel(locationRepository, ioDispatcher, settingRepository, billingService);
  }
}
