/*
 * Text-change formatter for the card-number field. It returns null when the incoming text equals
 * the input's last written text, so the input's own writes do not trigger it again. Unless
 * EnumOrdinals maps inputMode to 1, it strips non-digits and refreshes the detected card when the
 * brand changes. It then returns the grouped number and stores it as the input's text.
 */
package pay.ui.cards

import app.locale.CardNumberFormatter
import app.payment.api.CardBrand
import app.payment.api.CardNumber
import util.EnumOrdinals

class FormatTextFieldRef(private val receiver: CardNumberInput) : (String) -> String? {
   override fun invoke(text: String): String? {
      var result: String?
      if (text != this.receiver.text) {
         if (EnumOrdinals.ordinal(receiver.inputMode) != 1) {
            val sb: StringBuilder = StringBuilder()
            val length: Int = text.length
            var index: Int = 0

            while (index < length) {
               val c: Char = text[index]
               if (Character.isDigit(c)) {
                  sb.append(c)
               }

               index++
            }

            val digits: String = sb.toString()
            val detected: CardNumber = CardNumber.of(digits)
            val currentBrand: CardBrand?
            val current: CardNumber? = this.receiver.currentCard
            if (current != null) {
               currentBrand = current.brand
            } else {
               currentBrand = null
            }

            // Example: input "4 1" becomes digits "41", and updateCardNumber runs only if that
            // number's brand differs from the stored card's brand.
            if (currentBrand != detected.brand) {
               this.receiver.updateCardNumber(detected)
            }

            result = CardNumberFormatter.formatCardNumber(digits)
            if (result != null) {
               this.receiver.text = result
               return result
            }
         }

         // Falls back to the previously written text when formatting is skipped or returns null.
         result = this.receiver.text
      } else {
         result = null
      }

      return result
   }
}
