/*
 * Fetches the user's saved cards. It returns without calling back when e0_2.P(authTokenStorage) is
 * false. Otherwise it gets a client from the session provider and sends a user-cards request
 * through the API transport. The reply is mapped and tracked as a "user_cards" event, then success
 * or failure goes to callback wrappers built from the client and the caller's callback.
 */
package app.flow

import androidx.appcompat.app.e0_2
import app.payment.api.EventTracker
import api.UserCardsMapper
import app.payment.api.UserCardsRequest
import checkout.CardsErrorCallback
import checkout.CardsSuccessCallback
import pay.checkout.PaymentClient
import app.di2.ConfigProvider
import pay.model.CardItem
import pay.model.OAuthToken
import storage.TokenStorage

internal class CardsLoader(
    sessionProvider: ConfigProvider,
    private val authTokenStorage: TokenStorage<OAuthToken>
) {
    val sessionProvider: () -> PaymentClient = sessionProvider

    fun loadUserCards(callback: (Result<List<CardItem>>) -> Unit) {
        // On this early return the caller's callback is never invoked.
        if (!e0_2.P(authTokenStorage)) {
            return
        }

        val client = sessionProvider()
        val request = UserCardsRequest()
        val api = client.api
        val event = EventTracker.start("user_cards")
        val promise = api.transport.execute(request).then(UserCardsMapper(api))
        event.attach(promise)
        promise.onSuccess(CardsSuccessCallback(client, callback))
            .onFailure(callback = CardsErrorCallback(client, callback))
    }
}
