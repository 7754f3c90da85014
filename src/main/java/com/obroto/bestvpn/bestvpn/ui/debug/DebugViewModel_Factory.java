/*
 * Builds DebugViewModel instances from five providers: location and setting repositories, a
 * billing service, a log service and an IO dispatcher. Dagger calls get whenever a DebugViewModel
 * is needed; get resolves every provider and hands the values to newInstance, which calls the
 * constructor. Whether two view models share a dependency depends on how each provider is scoped,
 * not on this factory.
 */
package com.obroto.bestvpn.bestvpn.ui.debug;

import com.obroto.bestvpn.bestvpn.repositories.LocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers without calling them, so building the factory never creates dependencies.
   */
  public DebugViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call asks all five providers in argument order and returns a new view model; none is
   * cached here.
   */
  @Override
  public DebugViewModel get() {
    return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), billingServiceProvider.get(), logServiceProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same as the constructor; argument order must match the field order.
   */
  public static DebugViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DebugViewModel_Factory(locationRepositoryProvider, settingRepositoryProvider, billingServiceProvider, logServiceProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers; the
   * argument order mirrors the DebugViewModel constructor.
   */
  public static DebugViewModel newInstance(LocationRepository locationRepository,
      SettingRepository settingRepository, BillingServiceInterface billingService,
      LogService logService, CoroutineDispatcher ioDispatcher) {
    return new DebugViewModel(locationRepository, settingRepository, billingService, logService, ioDispatcher);
  }
}
