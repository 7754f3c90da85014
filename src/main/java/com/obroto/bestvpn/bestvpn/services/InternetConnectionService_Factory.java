/*
 * Creates InternetConnectionService objects from a single Context provider. get resolves the
 * context and hands it to newInstance, which calls the constructor.
 */
package com.obroto.bestvpn.bestvpn.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetConnectionService_Factory implements Factory<InternetConnectionService> {
  private final Provider<Context> contextProvider;

  public InternetConnectionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetConnectionService get() {
    // The context is fetched again on every call, and every call returns a fresh service instance.
    return newInstance(contextProvider.get());
  }

  public static InternetConnectionService_Factory create(
      Provider<Context> contextProvider) {
    return new InternetConnectionService_Factory(contextProvider);
  }

  public static InternetConnectionService newInstance(Context context) {
    return new InternetConnectionService(context);
  }
}
