/*
 * Describes a named API entry made of a name and the builder that creates its client, typed by an
 * options class. ApiOptions lists the option variants: account, sign-in account, or none. Client
 * lists what a client must expose, such as connection state, features and scopes. ClientKey ties a
 * key type to a client class. GoogleApiBuilder's deprecated compat method forwards to buildClient,
 * which throws unless a subclass overrides it.
 */
package api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import x6.x_2;

public final class GoogleApi<O extends GoogleApi.ApiOptions> {
  public final String name;
  public final GoogleApiBuilder<?, O> clientBuilder;

  /**
   * The client key is not stored. It only makes the builder's client type C match the key's type
   * at compile time.
   */
  public <C extends Client> GoogleApi(String name, GoogleApiBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
    this.name = name;
    this.clientBuilder = clientBuilder;
  }

  public static interface ApiOptions {
    /**
     * Shared instance for APIs that take no options.
     */
    public static final NoOptions NO_OPTIONS = new NoOptions(0);

    public static interface HasAccount extends ApiOptions {
      public Account getAccount();
    }

    public static interface HasGoogleSignInAccount extends ApiOptions {
      public GoogleSignInAccount getGoogleSignInAccount();
    }

    public static final class NoOptions implements ApiOptions {
      public NoOptions() {
      }

      /**
       * Acts the same as the no-argument constructor, because the int argument is ignored.
       */
      public NoOptions(int i) {
      }
    }
  }

  public interface Client {
    int getMinApkVersion();

    String getStartServiceAction();

    String getEndpointPackageName();

    Feature[] getAvailableFeatures();

    boolean isConnecting();

    boolean isConnected();

    void setTag(String connectionAttributionSource);

    void disconnect();

    boolean requiresAccount();

    boolean requiresSignIn();

    void setConnectionProgressCallbacks(z6.a_2.c_2 connectionProgressCallback);

    void onAccessRequest(x_2 callbackHandler);

    void getRemoteService(com.google.android.gms.common.internal.b_2 service, Set<Scope> scopes);

    Set<Scope> getScopes();
  }

  public static class ClientKeyBase<C> {}

  public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {}

  public static abstract class ApiBase<T, O> {}

  public static abstract class GoogleApiBuilder<T extends Client, O> extends ApiBase<T, O> {
    @Deprecated
    public Client buildClientCompat(Context context, Looper looper, z6.b_2 settings, ApiOptions options, GoogleApiClientRegistry.ConnectionFailedListener connectionFailedListener, GoogleApiClientRegistry.ConnectedListener connectedListener) {
      // Passes the listeners straight through. This compiles because ConnectionFailedListener
      // extends d_2 and ConnectedListener extends j_2, the parameter types of buildClient.
      return buildClient(context, looper, settings, options, connectionFailedListener, connectedListener);
    }

    /**
     * The default throws UnsupportedOperationException, so any builder that really creates clients
     * has to override this method, and the compat path needs that override too.
     */
    public Client buildClient(Context context, Looper looper, z6.b_2 settings, ApiOptions options, x6.d_2 connectionFailedListener, x6.j_2 connectedListener) {
      throw new UnsupportedOperationException("buildClient must be implemented");
    }
  }
}
