/*
 * Supplies a SubscriptionWebservice by delegating to NetworkModule.provideSubscriptionWebservice.
 * That method takes no arguments, so this factory needs only the module and no other providers.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.services.SubscriptionWebservice;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSubscriptionWebserviceFactory implements Factory<SubscriptionWebservice> {
  private final NetworkModule module;

  public NetworkModule_ProvideSubscriptionWebserviceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionWebservice get() {
    // No caching: every get() calls the module method again.
    return provideSubscriptionWebservice(module);
  }

  public static NetworkModule_ProvideSubscriptionWebserviceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideSubscriptionWebserviceFactory(module);
  }

  public static SubscriptionWebservice provideSubscriptionWebservice(NetworkModule instance) {
    SubscriptionWebservice webservice = instance.provideSubscriptionWebservice();
    // Throws instead of returning null, so injection sites can rely on a non-null webservice.
    Preconditions.checkNotNullFromProvides(webservice);
    return webservice;
  }
}
