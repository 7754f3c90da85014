/*
 * Base check on masked input; the validators shown return null when the input passes.
 */
package app.payment.api;

import input.MaskedInput;
import text.TextKt;

public abstract class Validator<T extends MaskedInput> {

    public abstract TextKt validate(T input);

}
