/*
 * Immutable string pair; the constructor takes the key before the value.
 */
package app.payment.api;

public final class KeyValue {

    public final String value;
    public final String key;

    public KeyValue(String key, String value) {
        this.value = value;
        this.key = key;
    }
}
