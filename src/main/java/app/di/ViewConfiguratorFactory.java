/*
 * Builds a ViewConfigurator from a Context, a Config and an AuthToken, fetching all three from
 * their providers on each get(). Whether the token is shared depends on its provider; with
 * AuthTokenFactory, each configurator would get a new token.
 */
package app.di;

import android.content.Context;

import config.Config;
import factory.Factory;
import provider.Provider;

public final class ViewConfiguratorFactory implements Factory<ViewConfigurator> {

  public final Provider<Context> contextProvider;

  public final Provider<Config> configProvider;

  public final Provider<AuthToken> authTokenProvider;

  public ViewConfiguratorFactory(Provider<Context> contextProvider,
      Provider<Config> configProvider, Provider<AuthToken> authTokenProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public ViewConfigurator get() {
    return new ViewConfigurator(contextProvider.get(), configProvider.get(), authTokenProvider.get());
  }
}
