/*
 * Builds LocationRepository from a Webservice, a LocationDao, a ServerDao and an AppExecutors. The
 * constructor and create() only keep the four providers. get() resolves them in that order and
 * passes the results to newInstance, which forwards them unchanged to the LocationRepository
 * constructor, so each get() returns a new repository object.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.dao.LocationDao;
import com.obroto.bestvpn.bestvpn.dao.ServerDao;
import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Webservice> webserviceProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<ServerDao> serverDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public LocationRepository_Factory(Provider<Webservice> webserviceProvider,
      Provider<LocationDao> locationDaoProvider, Provider<ServerDao> serverDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.webserviceProvider = webserviceProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.serverDaoProvider = serverDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public LocationRepository get() {
    // The providers are called left to right. A provider that throws stops the build after the
    // earlier ones have already run.
    return newInstance(webserviceProvider.get(), locationDaoProvider.get(), serverDaoProvider.get(), appExecutorsProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Webservice> webserviceProvider,
      Provider<LocationDao> locationDaoProvider, Provider<ServerDao> serverDaoProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LocationRepository_Factory(webserviceProvider, locationDaoProvider, serverDaoProvider, appExecutorsProvider);
  }

  /**
   * Direct path for callers that already hold the four values. The argument order must follow the
   * constructor's parameter order.
   */
  public static LocationRepository newInstance(Webservice webservice, LocationDao locationDao,
      ServerDao serverDao, AppExecutors appExecutors) {
    return new LocationRepository(webservice, locationDao, serverDao, appExecutors);
  }
}
