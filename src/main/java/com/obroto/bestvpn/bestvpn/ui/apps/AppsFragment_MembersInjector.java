/*
 * Dagger members injector that fills the two dependency fields of an AppsFragment. injectMembers
 * takes one value from each provider and passes it to the matching static setter, which assigns
 * the field directly. The setters can also be called alone with ready values.
 */
package com.obroto.bestvpn.bestvpn.ui.apps;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public AppsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<AppsFragment> create(Provider<AppExecutors> appExecutorsProvider,
      Provider<LogService> logServiceProvider) {
    return new AppsFragment_MembersInjector(appExecutorsProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    // Each call asks the provider again, so the provider's scope decides whether the fragment gets
    // a shared or a fresh instance.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectLogService(instance, logServiceProvider.get());
  }

  public static void injectAppExecutors(AppsFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectLogService(AppsFragment instance, LogService logService) {
    instance.logService = logService;
  }
}
