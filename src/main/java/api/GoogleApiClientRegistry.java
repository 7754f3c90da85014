/*
 * Keeps a process-wide set of registry instances with weak keys, so an entry drops out once
 * nothing else references it. Also declares two deprecated listener aliases.
 */
package api;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import x6.d_2;
import x6.j_2;

@Deprecated
public abstract class GoogleApiClientRegistry {
  public static final Set<GoogleApiClientRegistry> clients = Collections.newSetFromMap(new WeakHashMap<>());

  public static Set<GoogleApiClientRegistry> getClients() {
    // The lock covers only the read of the reference. The returned set is not synchronized, so
    // code iterating it must lock on it.
    synchronized (clients) {
      return clients;
    }
  }

  @Deprecated
  public interface ConnectionFailedListener extends d_2 {
  }

  @Deprecated
  public interface ConnectedListener extends j_2 {
  }
}
