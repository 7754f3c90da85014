/*
 * Network exception with an integer code and kind; its message is the fixed text "Unknown API
 * Error" and its cause is null.
 */
package app.payment.api;

import app.async.NetworkException;

public final class UnknownApiError extends NetworkException {

    public static final int DEFAULT_CODE = 0;

    public final int code;
    public final int kind;

    public UnknownApiError(String message, int code, int kind) {
        super("Unknown API Error", null);

        this.code = code;
        this.kind = kind;
    }
}
