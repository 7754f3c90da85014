/*
 * Parses one JSON card item with CardParser and returns null instead of a PaymentMethod2 when
 * parsing fails, so callers can drop it.
 */
package app.payment.api

import androidx.appcompat.app.e0_2
import app.async.JsonElement

object CardItemMapper : Function1<JsonElement, PaymentMethod2?> {
    override fun invoke(item: JsonElement): PaymentMethod2? {
        val result = e0_2.y(item, CardParser())
        return if (result.failed()) null else result.value()
    }
}
