/*
 * Network exception carrying an integer code alongside its message; the superclass receives a null
 * cause.
 */
package app.payment.api;

import app.async.NetworkException;

public final class ApiError extends NetworkException {

    public static final int DEFAULT_CODE = 0;

    public final int code;

    public ApiError(int code, String message) {
        super(message, null);
        this.code = code;
    }
}
