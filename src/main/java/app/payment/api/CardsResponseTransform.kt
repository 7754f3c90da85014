/*
 * Builds a CardsResponse from a raw JSON source once the base response is known. It reads the
 * "cards" array under "data", maps each entry through CardItemMapper and keeps code and status
 * from the base response.
 */
package app.payment.api

import androidx.appcompat.app.e0_2
import app.async.JsonArray
import app.async.JsonElement
import app.async.JsonItemException
import app.async.ParseResult

class CardsResponseTransform(
    private val source: JsonElement
) : Function1<BaseResponse, ParseResult<CardsResponse>> {
    override fun invoke(baseResponse: BaseResponse): ParseResult<CardsResponse> =
        e0_2.y(source) { json ->
            val data = json.asObject().value("data").asObject()
            val cardsValue = data.map["cards"]
            // Type 7 is the one cast to JsonArray; an absent or non-array cards value throws
            // JsonItemException with data as context.
            val cards = (if (cardsValue != null && cardsValue.type == 7) (cardsValue as JsonArray).items else null)
                ?: throw JsonItemException.forKey(data, "cards", 7)

            // cards that fail to parse are skipped
            val parsedCards = cards.mapNotNull(CardItemMapper)

            // The list can hold fewer cards than the JSON array, and is empty when no card parses.
            CardsResponse(
                baseResponse.code,
                baseResponse.status,
                parsedCards
            )
        }
}
