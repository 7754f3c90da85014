/*
 * Fills five fields of a MyApplication from providers stored at construction: an app-open manager,
 * a log service, two ad loaders and a VPN service. injectMembers resolves each provider on every
 * call and passes the value to a static setter, which assigns the field directly.
 */
package com.obroto.bestvpn.bestvpn;

import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface;
import com.obroto.bestvpn.bestvpn.services.ads.AdsLoader;
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager;

import c6.a_2;

import g6.b_2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<AppOpenManager> appOpenManagerProvider;

  private final Provider<LogService> logServiceProvider;

  /**
   * The generic arguments a_2 and b_2 are the only difference between the two loader providers, so
   * each must supply the loader type its field declares.
   */
  private final Provider<AdsLoader<a_2>> adsLoaderProvider;

  private final Provider<AdsLoader<b_2>> nativeAdsLoaderProvider;

  private final Provider<VPNServiceInterface> vpnServiceProvider;

  public MyApplication_MembersInjector(Provider<AppOpenManager> appOpenManagerProvider,
      Provider<LogService> logServiceProvider, Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<VPNServiceInterface> vpnServiceProvider) {
    this.appOpenManagerProvider = appOpenManagerProvider;
    this.logServiceProvider = logServiceProvider;
    this.adsLoaderProvider = adsLoaderProvider;
    this.nativeAdsLoaderProvider = nativeAdsLoaderProvider;
    this.vpnServiceProvider = vpnServiceProvider;
  }

  /**
   * Static factory that forwards its five arguments unchanged and in the same order to the
   * constructor.
   */
  public static MembersInjector<MyApplication> create(
      Provider<AppOpenManager> appOpenManagerProvider, Provider<LogService> logServiceProvider,
      Provider<AdsLoader<a_2>> adsLoaderProvider,
      Provider<AdsLoader<b_2>> nativeAdsLoaderProvider,
      Provider<VPNServiceInterface> vpnServiceProvider) {
    return new MyApplication_MembersInjector(appOpenManagerProvider, logServiceProvider, adsLoaderProvider, nativeAdsLoaderProvider, vpnServiceProvider);
  }

  /**
   * Providers are queried in field order, one get() each per call. A provider that throws stops
   * injection, leaving the later fields unset.
   */
  public void injectMembers(MyApplication instance) {
    injectAppOpenManager(instance, appOpenManagerProvider.get());
    injectLogService(instance, logServiceProvider.get());
    injectAdsLoader(instance, adsLoaderProvider.get());
    injectNativeAdsLoader(instance, nativeAdsLoaderProvider.get());
    injectVpnService(instance, vpnServiceProvider.get());
  }

  /**
   * Each setter assigns straight into the field with no null check and overwrites any earlier
   * value. The assignment requires the field to be visible from this package.
   */
  public static void injectAdsLoader(MyApplication instance, AdsLoader<a_2> adsLoader) {
    instance.adsLoader = adsLoader;
  }

  public static void injectAppOpenManager(MyApplication instance, AppOpenManager appOpenManager) {
    instance.appOpenManager = appOpenManager;
  }

  public static void injectLogService(MyApplication instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectNativeAdsLoader(MyApplication instance,
      AdsLoader<b_2> nativeAdsLoader) {
    instance.nativeAdsLoader = nativeAdsLoader;
  }

  public static void injectVpnService(MyApplication instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }
}
