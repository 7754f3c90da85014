package com.obroto.bestvpn.bestvpn.ui.curlocation;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;

import kotlinx.coroutines.CoroutineDispatcher;

import hk.a_2;

import vi.c_2;

/**
 * Builds a CurLocationViewModel from four providers.
 */
public final class CurLocationViewModel_Factory implements c_2<CurLocationViewModel> {
  private final a_2<LocationRepository> locationRepositoryProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<SettingRepository> settingRepositoryProvider;

  private final a_2<BillingServiceInterface> billingServiceProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public CurLocationViewModel_Factory(a_2<LocationRepository> locationRepositoryProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<BillingServiceInterface> billingServiceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public CurLocationViewModel get() {
    // Each call fetches every dependency again and builds a new view model.
    return newInstance(locationRepositoryProvider.get(), ioDispatcherProvider.get(), settingRepositoryProvider.get(), billingServiceProvider.get());
  }

  public static CurLocationViewModel_Factory create(
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<SettingRepository> settingRepositoryProvider,
      a_2<BillingServiceInterface> billingServiceProvider) {
    return new CurLocationViewModel_Factory(locationRepositoryProvider, ioDispatcherProvider, settingRepositoryProvider, billingServiceProvider);
  }

  /**
   * The dispatcher is the second argument here, matching the CurLocationViewModel constructor;
   * keep the two orders the same.
   */
  public static CurLocationViewModel newInstance(LocationRepository locationRepository,
      CoroutineDispatcher ioDispatcher, SettingRepository settingRepository,
      BillingServiceInterface billingService) {
    return new CurLocationViewModel(locationRepository, ioDispatcher, settingRepository, billingService);
  }
}
