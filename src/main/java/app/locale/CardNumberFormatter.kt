/*
 * Formats card numbers for display. An instance picks a format string by button type and fills it
 * with the last four characters. The companion strips non-digits, inserts spaces at the card
 * type's spacer positions, and maps a card network to its icon drawable.
 */
package app.locale

import android.content.res.Resources
import api.CardType
import com.obroto.bestvpn.bestvpn.R
import pay.model.CardNetworkType

class CardNumberFormatter(
    private val context: ButtonType
) {
    fun getMaskedCardNumber(resources: Resources, number: String): String {
        val format = when (context) {
            ButtonType.CLASSIC -> R.string.pay_classic_button_card_number_format
            ButtonType.CARD -> R.string.card_number_format
            ButtonType.SHORT -> R.string.card_number_short_format
        }

        // A number shorter than four characters is passed whole, since takeLast returns the entire
        // string.
        return resources.getString(
            format,
            number.takeLast(4)
        )
    }

    companion object {
        /**
         * Add whitespaces to card number
         */
        fun formatSpaced(number: String, cardType: CardType): String? {
            // A number longer than the last entry in the type's lengths gives null; shorter,
            // partial numbers are still spaced.
            if (number.length > cardType.lengths.last()) {
                return null
            }
            var formatted = number
            var insertedSpaces = 0
            for (spacer in cardType.spacers) {
                // Spacer positions refer to the digits, so shift by the spaces already inserted
                val position = spacer + insertedSpaces
                // With spacers 4, 8 and 12 and sixteen digits, spaces land at indexes 4, 9 and 14,
                // giving four groups of four. A spacer at or past the current end is skipped and
                // adds no shift.
                if (position < formatted.length) {
                    formatted = formatted.substring(0, position) + " " + formatted.substring(position, formatted.length)
                    insertedSpaces++
                }
            }
            return formatted
        }

        fun formatCardNumber(number: String): String? {
            // Spaces, dashes and other non-digits are dropped before the card type is detected.
            val filteredNumber = number.filter { it.isDigit() }
            return formatSpaced(filteredNumber, CardType.fromNumber(filteredNumber))
        }

        fun getCardIconRes(value: CardNetworkType, isLight: Boolean): Int {
            return when (value) {
                CardNetworkType.AMEX -> R.drawable.telnotia_ic_american_express
                CardNetworkType.DISCOVER -> R.drawable.telnotia_ic_discover
                CardNetworkType.JCB -> R.drawable.telnotia_ic_jcb
                CardNetworkType.MASTERCARD -> R.drawable.telnotia_ic_mastercard
                // Visa, UzCard and Visa Electron have light and dark icons; the other networks use
                // one drawable.
                CardNetworkType.VISA -> if (isLight) R.drawable.telnotia_ic_visa_light else R.drawable.telnotia_ic_visa_dark
                CardNetworkType.MIR -> R.drawable.telnotia_ic_mir
                CardNetworkType.UNION_PAY -> R.drawable.telnotia_ic_union_pay
                CardNetworkType.UZCARD -> if (isLight) R.drawable.telnotia_ic_uzcard_light else R.drawable.telnotia_ic_uzcard_dark
                CardNetworkType.MAESTRO -> R.drawable.telnotia_ic_maestro
                CardNetworkType.VISA_ELECTRON -> if (isLight) R.drawable.telnotia_ic_visa_electron_light else R.drawable.telnotia_ic_visa_electron_dark
            }
        }
    }
}
