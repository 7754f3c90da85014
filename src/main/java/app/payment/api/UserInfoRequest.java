/*
 * Request with method code 1 whose path sits under web-api rather than api; encoding is a new
 * TextKt on every call.
 */
package app.payment.api;

import app.async.ApiRequest;
import async.RequestEncoding;
import text.TextKt;

public final class UserInfoRequest extends ApiRequest {

    @Override public final int httpMethod() { return 1; }
    @Override public final String path() { return "web-api/mobile/v1/user_info"; }

    @Override public final RequestEncoding encoding() { return new TextKt(); }
}
