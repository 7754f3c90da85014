/*
 * Creates PopapBarViewModel instances for Dagger from four providers. get() resolves each provider
 * once, left to right, and passes the values to newInstance. newInstance forwards them unchanged
 * to the view model's constructor, so every get() call builds a new view model. create wraps the
 * providers in a factory. newInstance serves callers that already hold the dependencies.
 */
package com.obroto.bestvpn.bestvpn.ui.popapbar;

import com.obroto.bestvpn.bestvpn.services.InternetConnectionService;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PopapBarViewModel_Factory implements Factory<PopapBarViewModel> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<InternetConnectionService> internetConnectionServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The io and main dispatcher providers share a type, so their order in the constructor, create
   * and newInstance is the only thing that keeps them apart. Swapping them compiles but hands the
   * view model the other dispatcher.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PopapBarViewModel_Factory(Provider<LogService> logServiceProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.logServiceProvider = logServiceProvider;
    this.internetConnectionServiceProvider = internetConnectionServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PopapBarViewModel get() {
    // The log service is resolved first and the main dispatcher last. If any provider throws,
    // nothing is constructed.
    return newInstance(logServiceProvider.get(), internetConnectionServiceProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PopapBarViewModel_Factory create(Provider<LogService> logServiceProvider,
      Provider<InternetConnectionService> internetConnectionServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PopapBarViewModel_Factory(logServiceProvider, internetConnectionServiceProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PopapBarViewModel newInstance(LogService logService,
      InternetConnectionService internetConnectionService, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    return new PopapBarViewModel(logService, internetConnectionService, ioDispatcher, mainDispatcher);
  }
}
