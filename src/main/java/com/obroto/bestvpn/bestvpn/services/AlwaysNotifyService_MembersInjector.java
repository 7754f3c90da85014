/*
 * Fills four fields of an existing AlwaysNotifyService instead of constructing one. injectMembers
 * resolves the VPN service, config repository, setting repository and coroutine scope providers in
 * that order, and writes each result through its static inject method. The fields are assigned
 * directly, so they must be visible to this package. Until injectMembers returns, the fields still
 * hold their earlier values.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

public final class AlwaysNotifyService_MembersInjector implements MembersInjector<AlwaysNotifyService> {
  /**
   * Typed by VPNServiceInterface, so the service receives whatever implementation the provider
   * returns.
   */
  private final Provider<VPNServiceInterface> vpnServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AlwaysNotifyService_MembersInjector(Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.vpnServiceProvider = vpnServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<AlwaysNotifyService> create(
      Provider<VPNServiceInterface> vpnServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AlwaysNotifyService_MembersInjector(vpnServiceProvider, configRepositoryProvider, settingRepositoryProvider, coroutineScopeProvider);
  }

  @Override
  public void injectMembers(AlwaysNotifyService instance) {
    // Each injectMembers call asks every provider again. Injecting the same instance twice can
    // therefore replace its fields with different objects if the providers hand out new ones.
    injectVpnService(instance, vpnServiceProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSettingRepository(instance, settingRepositoryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  /**
   * A plain field write with no null check. A null argument is stored as it is and replaces any
   * earlier value, and each static method can be called alone to set just one field.
   */
  public static void injectVpnService(AlwaysNotifyService instance, VPNServiceInterface vpnService) {
    instance.vpnService = vpnService;
  }

  public static void injectConfigRepository(AlwaysNotifyService instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSettingRepository(AlwaysNotifyService instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }

  public static void injectCoroutineScope(AlwaysNotifyService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
