/*
 * Supplies FirebaseAnalytics by resolving a Context from its provider and passing it to
 * AnalyticModule.provideFirebaseAnalytics. get() goes through the static helper, which fails on a
 * null result. The factory holds only the module and the provider, never the analytics instance.
 */
package com.obroto.bestvpn.bestvpn.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AnalyticModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideFirebaseAnalyticsFactory(AnalyticModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static AnalyticModule_ProvideFirebaseAnalyticsFactory create(AnalyticModule module,
      Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticModule instance,
      Context context) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
    // A null from the module becomes a NullPointerException here instead of reaching an injected
    // field.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
