/*
 * Builds LoadingViewModel instances from eight providers. get reads every provider once and hands
 * the values to newInstance, which calls the view model constructor. Each get call therefore
 * yields a new view model unless a caller keeps one. Constructing the factory only stores the
 * providers, so no dependency is created before the first get. create takes the constructor's
 * arguments in the same order.
 */
package com.obroto.bestvpn.bestvpn.ui.loading;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.InternetConnectionService;
import com.obroto.bestvpn.bestvpn.services.LogService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadingViewModel_Factory implements Factory<LoadingViewModel> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  /**
   * This provider and the main dispatcher provider share the CoroutineDispatcher type, so only
   * argument position keeps them apart. Passing them in the wrong order compiles but swaps the
   * view model's dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LoadingViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsServiceInterface> adsServiceProvider, Provider<LogService> logServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Providers are read left to right. An exception from one stops the rest, and no view model is
    // built.
    return newInstance(settingRepositoryProvider.get(), configRepositoryProvider.get(), adsServiceProvider.get(), logServiceProvider.get(), appExecutorsProvider.get(), internetConnectionServiceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static LoadingViewModel_Factory create(Provider<SettingRepository> settingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsServiceInterface> adsServiceProvider, Provider<LogService> logServiceProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LoadingViewModel_Factory(settingRepositoryProvider, configRepositoryProvider, adsServiceProvider, logServiceProvider, appExecutorsProvider, internetConnectionServiceProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets a caller that already holds all eight values build a view model without providers. It
   * adds nothing beyond the constructor call, in the constructor's argument order.
   */
  public static LoadingViewModel newInstance(SettingRepository settingRepository,
      ConfigRepository configRepository, AdsServiceInterface adsService, LogService logService,
      AppExecutors appExecutors, InternetConnectionService internetConnectionService,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new LoadingViewModel(settingRepository, configRepository, adsService, logService, appExecutors, internetConnectionService, ioDispatcher, mainDispatcher);
  }
}
