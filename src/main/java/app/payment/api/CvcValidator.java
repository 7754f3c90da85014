/*
 * Returns INVALID when CommonUtils.parseLong yields null for the CVC, otherwise null, meaning the
 * input passes.
 */
package app.payment.api;

import text.TextKt;
import app.util3.CommonUtils;

public final class CvcValidator extends Validator<CvcInput> {

    @Override
    public final TextKt validate(CvcInput input) {
        return CommonUtils.parseLong(input.cvc) == null ? TextKt.INVALID : null;
    }
}
