/*
 * Request to the user_cards path with method code 1 and no body override; encoding is a new TextKt
 * on every call.
 */
package app.payment.api;

import app.async.ApiRequest;
import async.RequestEncoding;
import text.TextKt;

public final class UserCardsRequest extends ApiRequest {

    @Override public final int httpMethod() { return 1; }
    @Override public final String path() { return "api/mobile/v1/user_cards"; }

    @Override public final RequestEncoding encoding() { return new TextKt(); }
}
