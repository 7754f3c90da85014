/*
 * Reports INVALID unless the card number has exactly the configured length; a null number throws
 * on length().
 */
package app.payment.api;

import text.TextKt;

public final class LengthValidator extends Validator<CardNumberInput> {

    public final int length;

    public LengthValidator(int length) {
        this.length = length;
    }

    @Override
    public final TextKt validate(CardNumberInput input) {
        return input.number.length() != length ? TextKt.INVALID : null;
    }
}
