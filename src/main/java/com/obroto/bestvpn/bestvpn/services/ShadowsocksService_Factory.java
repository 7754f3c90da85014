/*
 * Builds ShadowsocksService objects from eleven providers: repositories for locations, settings
 * and config, a context, an AppExecutors, logging, a coroutine scope, three dispatchers and a
 * LimitDialogService. The constructor and create store the providers. get resolves them in the
 * constructor's order and passes the results to newInstance, where the ShadowsocksService
 * constructor is called. Unlike the billing factories, the scope here is a plain CoroutineScope
 * and settings come from a SettingDatastoreRepository rather than a SettingRepository.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.repositories.ConfigDatastoreRepository;
import com.obroto.bestvpn.bestvpn.repositories.ConnectLocationRepository;
import com.obroto.bestvpn.bestvpn.repositories.SettingDatastoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ShadowsocksService_Factory implements Factory<ShadowsocksService> {
  /**
   * The location repository comes first everywhere in this class, ahead of the context, which
   * differs from the other service factories. Argument lists therefore cannot be copied between
   * them.
   */
  private final Provider<ConnectLocationRepository> locationRepositoryProvider;

  private final Provider<SettingDatastoreRepository> settingRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ConfigDatastoreRepository> configRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The main, network and default dispatchers share one type and are told apart only by position.
   * get, create and newInstance must keep the order main, network, default, because a swap still
   * compiles.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<LimitDialogService> limitDialogServiceProvider;

  public ShadowsocksService_Factory(
      Provider<ConnectLocationRepository> locationRepositoryProvider,
      Provider<SettingDatastoreRepository> settingRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider,
      Provider<ConfigDatastoreRepository> configRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LimitDialogService> limitDialogServiceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.limitDialogServiceProvider = limitDialogServiceProvider;
  }

  @Override
  public ShadowsocksService get() {
    // All eleven providers are queried left to right on every call, so one get can do noticeable
    // work. For example, an unscoped LimitDialogService provider would build a whole new
    // LimitDialogService each time. An exception from any provider leaves the later ones unqueried
    // and no service built.
    return newInstance(locationRepositoryProvider.get(), settingRepositoryProvider.get(), contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get(), configRepositoryProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get(), networkDispatcherProvider.get(), defaultDispatcherProvider.get(), limitDialogServiceProvider.get());
  }

  public static ShadowsocksService_Factory create(
      Provider<ConnectLocationRepository> locationRepositoryProvider,
      Provider<SettingDatastoreRepository> settingRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider,
      Provider<ConfigDatastoreRepository> configRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<LimitDialogService> limitDialogServiceProvider) {
    return new ShadowsocksService_Factory(locationRepositoryProvider, settingRepositoryProvider, contextProvider, appExecutorsProvider, logServiceProvider, configRepositoryProvider, coroutineScopeProvider, mainDispatcherProvider, networkDispatcherProvider, defaultDispatcherProvider, limitDialogServiceProvider);
  }

  /**
   * Accepts the eleven dependencies already resolved. This is the sole place the
   * ShadowsocksService constructor is invoked in this class.
   */
  public static ShadowsocksService newInstance(
      ConnectLocationRepository locationRepository, SettingDatastoreRepository settingRepository,
      Context context, AppExecutors appExecutors, LogService logService,
      ConfigDatastoreRepository configRepository, CoroutineScope coroutineScope,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher networkDispatcher,
      CoroutineDispatcher defaultDispatcher, LimitDialogService limitDialogService) {
    return new ShadowsocksService(locationRepository, settingRepository, context, appExecutors, logService, configRepository, coroutineScope, mainDispatcher, networkDispatcher, defaultDispatcher, limitDialogService);
  }
}
