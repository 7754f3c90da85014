/*
 * Immutable pair of strings, kept in constructor order as first and second.
 */
package app.payment.api;

public final class TokenPair {

    public final String first;
    public final String second;

    public TokenPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
