package app.payment.api;

import text.TextKt;
import app.util3.CommonUtils;

/**
 * The number must parse with CommonUtils.parseLong; a null result counts as invalid.
 */
public final class CardNumberValidator extends Validator<CardNumberInput> {

    @Override
    public final TextKt validate(CardNumberInput input) {
        return CommonUtils.parseLong(input.number) == null ? TextKt.INVALID : null;
    }
}
