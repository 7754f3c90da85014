/*
 * Builds LogService objects from a Logger provider and a FirebaseAnalytics provider. get resolves
 * the logger first, then the analytics instance, and passes both to newInstance.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sarvarcorp.helpers.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogService_Factory implements Factory<LogService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public LogService_Factory(Provider<Logger> loggerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  @Override
  public LogService get() {
    return newInstance(loggerProvider.get(), mFirebaseAnalyticsProvider.get());
  }

  public static LogService_Factory create(Provider<Logger> loggerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new LogService_Factory(loggerProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * Calls the LogService constructor with the two values as given, so tests can pass their own
   * Logger and FirebaseAnalytics objects without any provider.
   */
  public static LogService newInstance(Logger logger, FirebaseAnalytics mFirebaseAnalytics) {
    return new LogService(logger, mFirebaseAnalytics);
  }
}
