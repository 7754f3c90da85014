package auth.core;

/**
 * Pairs a provider ID with an access token, both kept by ProviderCredentialBase.
 */
public final class OAuthProviderCredential extends ProviderCredentialBase {

  public OAuthProviderCredential(String providerId, String accessToken) {
    super(providerId, accessToken);
  }
}
