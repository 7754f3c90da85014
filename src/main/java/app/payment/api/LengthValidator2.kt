/*
 * Accepts a CVC only when its length is one of allowedLengths; otherwise it returns
 * INVALID_LENGTH.
 */
package app.payment.api

import app.payment.validation.ValidationInput
import app.validation.ValidationError

class LengthValidator2(val allowedLengths: List<Int>) : Validator() {
    override fun validate(item: ValidationInput): ValidationError? {
        // With allowedLengths [3, 4], "123" passes and "12" fails; input that is not a CvcInput
        // makes the cast throw.
        return if (allowedLengths.contains((item as CvcInput).cvc.length)) null else ValidationError.INVALID_LENGTH
    }
}
