/*
 * Builds LoginViewModel instances for Dagger from seven providers. get() resolves each provider
 * once and hands the results to newInstance, which passes them to the constructor in the same
 * order. create wraps the providers in a factory. newInstance lets code that already holds the
 * dependencies build a view model directly. Every get() call constructs a new LoginViewModel;
 * whether its dependencies are shared depends on how the providers are bound.
 */
package com.obroto.bestvpn.bestvpn.ui.login;

import android.content.Context;

import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository;
import com.obroto.bestvpn.bestvpn.services.Authenticator;
import com.obroto.bestvpn.bestvpn.services.LogService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<Authenticator> authenticatorProvider;

  /**
   * The io, main and network dispatcher providers have the same type, so the compiler cannot catch
   * them being swapped. Only their position in the constructor, create and newInstance tells them
   * apart.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> networkDispatcherProvider;

  public LoginViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider, Provider<LogService> logServiceProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.networkDispatcherProvider = networkDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are evaluated left to right, so configRepositoryProvider.get() runs first and
    // networkDispatcherProvider.get() last. If any provider throws, no view model is built.
    return newInstance(configRepositoryProvider.get(), contextProvider.get(), logServiceProvider.get(), authenticatorProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), networkDispatcherProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Context> contextProvider,
      Provider<LogService> logServiceProvider, Provider<Authenticator> authenticatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> networkDispatcherProvider) {
    return new LoginViewModel_Factory(configRepositoryProvider, contextProvider, logServiceProvider, authenticatorProvider, ioDispatcherProvider, mainDispatcherProvider, networkDispatcherProvider);
  }

  /**
   * A caller that passes the dispatchers in the wrong order still compiles but gives the view
   * model the wrong ones.
   */
  public static LoginViewModel newInstance(ConfigRepository configRepository, Context context,
      LogService logService, Authenticator authenticator, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, CoroutineDispatcher networkDispatcher) {
    return new LoginViewModel(configRepository, context, logService, authenticator, ioDispatcher, mainDispatcher, networkDispatcher);
  }
}
