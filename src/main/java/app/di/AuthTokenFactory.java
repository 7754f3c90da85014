/*
 * Creates a new AuthToken on each get(); InstanceHolder keeps one shared factory instance.
 */
package app.di;

import factory.Factory;

public final class AuthTokenFactory implements Factory<AuthToken> {

  @Override
  public AuthToken get() {
    return new AuthToken();
  }

  public static final class InstanceHolder {
    public static final AuthTokenFactory INSTANCE = new AuthTokenFactory();
  }
}
