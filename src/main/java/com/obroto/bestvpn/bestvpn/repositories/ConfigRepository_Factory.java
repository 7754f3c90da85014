/*
 * Builds ConfigRepository from eight dependencies: three DAO types, an executor holder, an ads
 * service, a log service, a coroutine scope and a preferences DataStore. The constructor and
 * create() only store the providers, so nothing is resolved until get(). Each get() then asks all
 * eight providers for a value and passes the results through newInstance to the ConfigRepository
 * constructor. The factory caches nothing, so whether any dependency is shared between
 * repositories depends only on its provider.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.dao.ConfigDao;
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao;
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao;
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import androidx.datastore.preferences.core.Preferences;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<FeatureToggleDao> featureToggleDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Typed by the interface rather than a concrete ads service, and the factory never checks which
   * implementation the provider returns.
   */
  private final Provider<AdsServiceInterface> adsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  public ConfigRepository_Factory(Provider<ConfigDao> configDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<FeatureToggleDao> featureToggleDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AdsServiceInterface> adsServiceProvider, Provider<LogService> logServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    this.configDaoProvider = configDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.featureToggleDaoProvider = featureToggleDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.adsServiceProvider = adsServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public ConfigRepository get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order.
    // If one throws, the providers before it have already been called and no repository is built.
    return newInstance(configDaoProvider.get(), subscriptionDaoProvider.get(), featureToggleDaoProvider.get(), appExecutorsProvider.get(), adsServiceProvider.get(), logServiceProvider.get(), coroutineScopeProvider.get(), preferencesDataStoreProvider.get());
  }

  /**
   * Static wrapper around the constructor that gives the same result, a factory holding the eight
   * providers unresolved.
   */
  public static ConfigRepository_Factory create(Provider<ConfigDao> configDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<FeatureToggleDao> featureToggleDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<AdsServiceInterface> adsServiceProvider, Provider<LogService> logServiceProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider) {
    return new ConfigRepository_Factory(configDaoProvider, subscriptionDaoProvider, featureToggleDaoProvider, appExecutorsProvider, adsServiceProvider, logServiceProvider, coroutineScopeProvider, preferencesDataStoreProvider);
  }

  /**
   * Takes already resolved values and skips the providers entirely. The arguments are forwarded
   * unchanged, so their order here must match the ConfigRepository constructor's parameter order.
   */
  public static ConfigRepository newInstance(ConfigDao configDao, SubscriptionDao subscriptionDao,
      FeatureToggleDao featureToggleDao, AppExecutors appExecutors, AdsServiceInterface adsService,
      LogService logService, CoroutineScope coroutineScope,
      DataStore<Preferences> preferencesDataStore) {
    return new ConfigRepository(configDao, subscriptionDao, featureToggleDao, appExecutors, adsService, logService, coroutineScope, preferencesDataStore);
  }
}
