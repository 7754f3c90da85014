/*
 * Supplies ConnectLocationRepository objects. get() asks the held provider for a Webservice and
 * passes it to newInstance, which calls the constructor directly. No repository is cached, so each
 * get() builds a new one, while whether the Webservice is shared is up to its provider.
 */
package com.obroto.bestvpn.bestvpn.repositories;

import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectLocationRepository_Factory implements Factory<ConnectLocationRepository> {
  private final Provider<Webservice> webserviceProvider;

  public ConnectLocationRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public ConnectLocationRepository get() {
    return newInstance(webserviceProvider.get());
  }

  public static ConnectLocationRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new ConnectLocationRepository_Factory(webserviceProvider);
  }

  public static ConnectLocationRepository newInstance(Webservice webservice) {
    return new ConnectLocationRepository(webservice);
  }
}
