/*
 * Dependency-injection factory for Authenticator: it keeps three providers and, on each get(),
 * pulls a context, a setting repository and a subscription web service and passes them to
 * newInstance, which calls the constructor.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<SubscriptionWebservice> webserviceProvider;

  public Authenticator_Factory(Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider) {
    this.contextProvider = contextProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public Authenticator get() {
    // Providers are read on every call, not at construction, so each get() builds a new
    // Authenticator and scoping is left to the component.
    return newInstance(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get());
  }

  public static Authenticator_Factory create(Provider<Context> contextProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<SubscriptionWebservice> webserviceProvider) {
    return new Authenticator_Factory(contextProvider, settingRepositoryProvider, webserviceProvider);
  }

  /**
   * Builds without providers, for callers that already hold the three dependencies.
   */
  public static Authenticator newInstance(Context context, SettingRepository settingRepository,
      SubscriptionWebservice webservice) {
    return new Authenticator(context, settingRepository, webservice);
  }
}
