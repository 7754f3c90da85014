/*
 * Lets a type expose a single provider ID.
 */
package auth.core;

public interface ProviderIdSource {

  String getProviderId();
}
