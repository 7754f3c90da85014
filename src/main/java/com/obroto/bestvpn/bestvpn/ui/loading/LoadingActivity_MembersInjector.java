/*
 * Fills the eight dependency fields of a LoadingActivity from eight providers, one provider per
 * field. The providers are stored at construction or through create, and none is read until
 * injectMembers runs. Each injectMembers call asks every provider once, so whether the activity
 * gets a shared object or a fresh one depends on the provider. injectMembers then passes each
 * value to a static setter that writes one field. These setters can also be called alone to set a
 * single field.
 */
package com.obroto.bestvpn.bestvpn.ui.loading;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<AdsServiceInterface> adsServiceProvider;

  /**
   * Typed to loaders of Yandex InterstitialAd, so only a loader for that ad type can be supplied
   * here.
   */
  private final Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<LoadingViewModel> viewModelProvider;

  /**
   * This provider and the next have the same CoroutineDispatcher type, so swapping them in the
   * constructor still compiles but puts each dispatcher into the other's field.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public LoadingActivity_MembersInjector(Provider<AdsServiceInterface> adsServiceProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoadingViewModel> viewModelProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.adsServiceProvider = adsServiceProvider;
    this.adsLoaderYandexProvider = adsLoaderYandexProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Static entry point with exactly the constructor's parameters and order; it only calls the
   * constructor.
   */
  public static MembersInjector<LoadingActivity> create(Provider<AdsServiceInterface> adsServiceProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<LoadingViewModel> viewModelProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new LoadingActivity_MembersInjector(adsServiceProvider, adsLoaderYandexProvider, appExecutorsProvider, logServiceProvider, settingRepositoryProvider, viewModelProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Providers are read in this order. If one throws, the fields above it are already set and the
    // ones below stay unset.
    injectAdsService(instance, adsServiceProvider.get());
    injectAdsLoaderYandex(instance, adsLoaderYandexProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLogService(instance, logServiceProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  /**
   * Writes straight into the activity's field, which must be visible from this package. There is
   * no null check, so a null argument is stored as given.
   */
  public static void injectAdsService(LoadingActivity instance, AdsServiceInterface adsService) {
    instance.adsService = adsService;
  }

  public static void injectAdsLoaderYandex(LoadingActivity instance,
      AdsLoader<InterstitialAd> adsLoaderYandex) {
    instance.adsLoaderYandex = adsLoaderYandex;
  }

  public static void injectAppExecutors(LoadingActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLogService(LoadingActivity instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectSettingRepository(LoadingActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectViewModel(LoadingActivity instance, LoadingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The qualifier marks which dispatcher binding this setter stands for. The body never reads it.
   */
  @IoDispatcher
  public static void injectIoDispatcher(LoadingActivity instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Same pattern as the IO setter: the qualifier alone tells the two dispatcher setters apart,
   * since their parameter types are the same.
   */
  @MainDispatcher
  public static void injectMainDispatcher(LoadingActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
