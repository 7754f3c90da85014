/*
 * Holds the card-holder text field and validates its text with a chain of the injected rules plus
 * a length check. textField must be attached before validate or isValid run, because
 * requireTextField throws while it is null.
 */
package pay.ui.cards

import app.payment.api.CardHolderLengthValidator
import app.payment.api.CardHolderValidator
import app.payment.api.CardHolderValue
import app.payment.api.CardNumber
import app.payment.api.Validator
import app.payment.api.ValidatorChain
import ui.item.InputField
import ui.text.TextKt

class CardHolderInput(rules: CardHolderValidator) {
   var textField: InputField? = null
   var onTextChange: ((String) -> Unit)? = null
   val rules: Validator<CardHolderValue> = rules
   val emptyValue: CardNumber = CardNumber.EMPTY

   fun isValid(): Boolean {
      // Blank text counts as invalid even when the validator chain reports no error.
      return this.validate() == null && !requireTextField().textFieldValue.isBlank()
   }

   fun validate(): TextKt? {
      val chain = ValidatorChain<CardHolderValue>()
      chain.validators.add(rules)
      // Length limits come from the type for the brand of the fixed emptyValue, not of any entered
      // card number.
      val type: CardNumber = CardNumber.forBrand(emptyValue.brand)
      chain.validators.add(CardHolderLengthValidator(type.cardHolderLengths))
      val value: String = this.requireTextField().textFieldValue
      // A null result means no error; the finish handler and isValid both treat it that way.
      return chain.validate(CardHolderValue(value))
   }

   fun requireTextField(): InputField {
      val field: InputField? = this.textField
      if (field != null) {
         return field
      } else {
         throw IllegalArgumentException("Required value was null.")
      }
   }
}
