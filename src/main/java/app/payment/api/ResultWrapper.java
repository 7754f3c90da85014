/*
 * Holds a single ApiClient reference set at construction.
 */
package app.payment.api;

public final class ResultWrapper {

    public final ApiClient client;

    public ResultWrapper(ApiClient client) {
        this.client = client;
    }

}
