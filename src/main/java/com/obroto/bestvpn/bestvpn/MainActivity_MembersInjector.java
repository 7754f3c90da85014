/*
 * Sets thirteen service, repository, ad-loader, executor and dispatcher fields on a MainActivity
 * from providers captured at construction. The static create method builds the injector exactly as
 * the constructor does. injectMembers asks each provider for a value on every call and hands it to
 * a matching static setter, which writes it straight into the activity's field. The setters are
 * public and static, so one field can be set without the others. Providers are queried in field
 * order, so any provider with side effects runs in that order.
 */
package com.obroto.bestvpn.bestvpn;

import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher;
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.nativeads.NativeAd;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

/**
 * Holds only providers, not resolved values, so one injector can serve many activity instances,
 * each getting whatever the providers return at injection time.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<AdsServiceInterface> adsServiceProvider;

  /**
   * The interstitial and native Yandex loaders differ only in their generic argument, so each
   * provider must produce the loader type its field declares.
   */
  private final Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider;

  private final Provider<AdsLoader<NativeAd>> adsNativeLoaderYandexProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<BillingServiceInterface> billingServiceProvider;

  private final Provider<ConfigDatastoreRepository> configDatastoreRepositoryProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * Both dispatcher providers have the same type, so only the argument order separates them.
   * Swapping them in the constructor would still compile and would put each dispatcher into the
   * other's field.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Keeps the providers themselves, so nothing is resolved until injectMembers runs. Arguments are
   * assigned positionally and must follow the declared order.
   */
  public MainActivity_MembersInjector(Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AdsLoader<NativeAd>> adsNativeLoaderYandexProvider, Provider<LogService> logServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<ConfigDatastoreRepository> configDatastoreRepositoryProvider,
      Provider<Authenticator> authenticatorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.adsLoaderYandexProvider = adsLoaderYandexProvider;
    this.adsNativeLoaderYandexProvider = adsNativeLoaderYandexProvider;
    this.logServiceProvider = logServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.configDatastoreRepositoryProvider = configDatastoreRepositoryProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged and in the same order,
   * returning the injector under its MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<AdsServiceInterface> adsServiceProvider,
      Provider<AdsLoader<InterstitialAd>> adsLoaderYandexProvider,
      Provider<AdsLoader<NativeAd>> adsNativeLoaderYandexProvider,
      Provider<LogService> logServiceProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<BillingServiceInterface> billingServiceProvider,
      Provider<ConfigDatastoreRepository> configDatastoreRepositoryProvider,
      Provider<Authenticator> authenticatorProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MainActivity_MembersInjector(vpnServiceProvider, adsServiceProvider, adsLoaderYandexProvider, adsNativeLoaderYandexProvider, logServiceProvider, settingRepositoryProvider, configRepositoryProvider, appExecutorsProvider, billingServiceProvider, configDatastoreRepositoryProvider, authenticatorProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Calls get() on every provider each time it runs. Injecting the same activity twice therefore
   * reassigns all thirteen fields with what the providers return then, which for an unscoped
   * provider can be a new instance. If a provider throws, the fields after it in this sequence
   * stay unset.
   */
  public void injectMembers(MainActivity instance) {
    injectVpnService(instance, vpnServiceProvider.get());
    injectAdsService(instance, adsServiceProvider.get());
    injectAdsLoaderYandex(instance, adsLoaderYandexProvider.get());
    injectAdsNativeLoaderYandex(instance, adsNativeLoaderYandexProvider.get());
    injectLogService(instance, logServiceProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectConfigDatastoreRepository(instance, configDatastoreRepositoryProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  /**
   * Each inject setter assigns its argument directly to the activity field with no null check, so
   * a null from a provider leaves that field null. The direct assignment also requires the field
   * to be visible from this package.
   */
  public static void injectAdsLoaderYandex(MainActivity instance,
      AdsLoader<InterstitialAd> adsLoaderYandex) {
    instance.adsLoaderYandex = adsLoaderYandex;
  }

  public static void injectAdsNativeLoaderYandex(MainActivity instance,
      AdsLoader<NativeAd> adsNativeLoaderYandex) {
    instance.adsNativeLoaderYandex = adsNativeLoaderYandex;
  }

  public static void injectAdsService(MainActivity instance, AdsServiceInterface adsService) {
    instance.adsService = adsService;
  }

  /**
   * Same direct assignment; the AppExecutors instance is shared with whatever else the provider
   * hands it to.
   */
  public static void injectAppExecutors(MainActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectAuthenticator(MainActivity instance, Authenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectBillingService(MainActivity instance,
      BillingServiceInterface billingService) {
    instance.billingService = billingService;
  }

  public static void injectConfigDatastoreRepository(MainActivity instance,
      ConfigDatastoreRepository configDatastoreRepository) {
    instance.configDatastoreRepository = configDatastoreRepository;
  }

  public static void injectConfigRepository(MainActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  @IoDispatcher
  public static void injectIoDispatcher(MainActivity instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectLogService(MainActivity instance, LogService logService) {
    instance.logService = logService;
  }

  @MainDispatcher
  public static void injectMainDispatcher(MainActivity instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectSettingRepository(MainActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  /**
   * Stores the VPN service on the activity; like the other setters, it overwrites any earlier
   * value.
   */
  public static void injectVpnService(MainActivity instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }
}
