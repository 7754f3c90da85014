/*
 * Manages the card-number field. It tracks the detected card number, shows that card's brand icon,
 * formats or masks the displayed text, and validates the number against the brand's allowed
 * lengths. FormatTextFieldRef calls updateCardNumber whenever the detected brand changes. validate
 * returns INVALID until a card with a known brand has been stored. textField must be attached
 * before applyText, updateCardNumber or validate run, because requireTextField throws while it is
 * null.
 */
package pay.ui.cards

import android.content.res.Resources
import androidx.datastore.preferences.protobuf.a1_2
import app.locale.CardNumberFormatter
import app.payment.api.CardBrand
import app.payment.api.CardNumber
import app.payment.api.CardNumberLengthValidator
import app.payment.api.CardNumberValidator
import app.payment.api.CardNumberValue
import app.payment.api.Validator
import app.payment.api.ValidatorChain
import pay.model.CardNetworkType
import ui.item.TextFieldView
import ui.text.TextKt

class CardNumberInput(rules: CardNumberValidator, val formatter: CardNumberFormatter, val resources: Resources) {
   val rules: Validator<CardNumberValue> = rules

   /**
    * Last detected card number; a null value or a missing brand makes validate fail.
    */
   var currentCard: CardNumber? = null

   // Mode 2 shows the masked number while the field is not focused.
   var inputMode: Int = 1
   var onTextChange: ((String) -> Unit)? = null
   /**
    * Unmasked text saved while the masked form is displayed.
    */
   var pendingText: String? = null

   var textField: TextFieldView? = null

   /**
    * Last text this input wrote; FormatTextFieldRef compares incoming text with it to skip its own
    * writes.
    */
   var text: String = ""

   fun applyText(mode: Int, text: String) {
      var text = text
      val field: TextFieldView = this.requireTextField()
      // With inputMode 2 and the field unfocused, the raw text is saved and the formatter's masked
      // number is shown in its place.
      if (this.inputMode == 2 && !this.requireTextField().hasFocus) {
         this.pendingText = text
         text = this.formatter.getMaskedCardNumber(this.resources, text)
         this.text = text
      } else {
         // Saved unmasked text takes priority over the passed text and is used only once, so the
         // real number comes back when masking stops.
         val pending: String? = this.pendingText
         if (pending != null) {
            text = pending
            this.pendingText = null
         }

         val detected: CardNumber = CardNumber.of(text)
         // When spaced formatting for the detected number returns null, the text is kept as it is.
         val formatted: String? = CardNumberFormatter.formatSpaced(text, detected)
         if (formatted != null) {
            text = formatted
         }
      }

      field.textFieldValue = text
      // Mode 1 also removes focus from the field after the text is set.
      if (mode == 1) {
         this.requireTextField().clearFocus()
      }
   }

   fun requireTextField(): TextFieldView {
      val field: TextFieldView? = this.textField
      if (field != null) {
         return field
      } else {
         throw IllegalArgumentException("Required value was null.")
      }
   }

   fun updateCardNumber(cardNumber: CardNumber?) {
      // The icon is updated only when the new card number is not equal to the stored one.
      if (!(currentCard == cardNumber)) {
         currentCard = cardNumber
         val card: CardNumber? = this.currentCard
         val brand: CardBrand? = card?.brand
         val icon: Int
         if (card != null && brand != null) {
            val network: CardNetworkType = CardNetworkType.fromBrand(brand)
            val darkTheme: Boolean = a1_2.U(this.resources)
            icon = CardNumberFormatter.getCardIconRes(network, darkTheme)
         } else {
            // Icon 0 is passed when there is no card or the card has no brand.
            icon = 0
         }

         this.requireTextField().setCardIcon(icon)
      }
   }

   fun validate(): TextKt? {
      val card: CardNumber? = currentCard
      if (card != null) {
         val brand: CardBrand? = card.brand
         if (brand != null) {
            val chain = ValidatorChain<CardNumberValue>()
            chain.validators.add(rules)
            val type: CardNumber = CardNumber.forBrand(brand)
            // Allowed lengths come from the type for the current card's brand.
            chain.validators.add(CardNumberLengthValidator(type.allowedLengths))
            val value: String = this.requireTextField().textFieldValue
            return chain.validate(CardNumberValue(value))
         }
      }

      // Returned when no card or no brand has been detected yet.
      return TextKt.INVALID
   }

   /**
    * Each input event carries the callback that receives the resulting text.
    */
   sealed class InputEvent(val callback: (String) -> Unit) {
      class FocusChanged(callback: (String) -> Unit) : InputEvent(callback)
      class TextChanged(val data: String, callback: (String) -> Unit) : InputEvent(callback)
   }
}
