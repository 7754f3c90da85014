/*
 * Listener told when loading starts or stops and given the resulting UriUrl.
 */
package app.payment.api;

import app.async.UriUrl;

public interface ResultCallback {

    void onProgress(boolean isLoading);
    void onResult(UriUrl result);
}
