/*
 * Turns JSON error or fallback elements into ParsedError and transforms an existing ParsedError.
 */
package app.payment.api;

import app.async.JsonElement;

public interface Transformer {

    ParsedError parseError(JsonElement error);

    ParsedError transform(ParsedError error);

    ParsedError parseFallback(JsonElement fallback);
}
