/*
 * Pairs an ID token with an access token, both stored through TokenCredentialBase.
 */
package auth.core;

public final class OAuthCredential extends TokenCredentialBase {

    public OAuthCredential(String idToken, String accessToken) {
        super(idToken, accessToken);
    }
}
