/*
 * Produces the Webservice bound by NetworkModule.provideWebserviceRetrier, which needs an
 * AppExecutors and a LogService. Both are held as providers and resolved only when get() runs,
 * then passed straight to the module, and the resulting object is checked for null before it is
 * returned.
 */
package com.obroto.bestvpn.bestvpn.di;

import com.obroto.bestvpn.bestvpn.AppExecutors;
import com.obroto.bestvpn.bestvpn.services.LogService;
import com.obroto.bestvpn.bestvpn.services.Webservice;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideWebserviceRetrierFactory implements Factory<Webservice> {
  private final NetworkModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  public NetworkModule_ProvideWebserviceRetrierFactory(NetworkModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public Webservice get() {
    // AppExecutors is resolved before LogService because Java evaluates arguments left to right;
    // if either provider throws, the module method is never reached.
    return provideWebserviceRetrier(module, appExecutorsProvider.get(), logServiceProvider.get());
  }

  public static NetworkModule_ProvideWebserviceRetrierFactory create(NetworkModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider) {
    return new NetworkModule_ProvideWebserviceRetrierFactory(module, appExecutorsProvider, logServiceProvider);
  }

  public static Webservice provideWebserviceRetrier(NetworkModule instance,
      AppExecutors appExecutors, LogService logService) {
    Webservice webservice = instance.provideWebserviceRetrier(appExecutors, logService);
    // A null Webservice from the module stops here with an exception.
    Preconditions.checkNotNullFromProvides(webservice);
    return webservice;
  }
}
