/*
 * API request to the sync_user_card path whose JSON body holds only the card_id given at
 * construction.
 */
package app.payment.api;

import app.async.ApiRequest;
import app.async.JsonObject;
import async.RequestEncoding;

public final class SyncUserCardRequest extends ApiRequest {

    public final String cardId;

    public SyncUserCardRequest(String cardId) {
        this.cardId = cardId;
    }

    /**
     * Method code 2, unlike the 1 used by the user cards and user info requests.
     */
    @Override public final int httpMethod() { return 2; }
    @Override public final String path() { return "api/mobile/v1/sync_user_card"; }

    @Override public final RequestEncoding encoding() { return new com.google.android.play.core.appupdate.d_2(); }

    @Override public final JsonObject body() {
        final JsonObject json = new JsonObject(null);
        json.put("card_id", cardId);
        return json;
    }
}
