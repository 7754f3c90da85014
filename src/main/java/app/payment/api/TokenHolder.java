/*
 * Holds one token string, fixed at construction.
 */
package app.payment.api;

public final class TokenHolder {

    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
