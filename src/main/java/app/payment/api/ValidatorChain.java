/*
 * Composite validator that runs its list of validators on the same input, in insertion order.
 */
package app.payment.api;

import java.util.ArrayList;

import input.MaskedInput;
import text.TextKt;

public final class ValidatorChain<T extends MaskedInput> extends Validator<T> {

    public final ArrayList<Validator<T>> validators = new ArrayList<>();

    // the first validator that reports an error wins
    @Override
    public final TextKt validate(T input) {
        for (final Validator<T> validator : validators) {

            final TextKt error = validator.validate(input);

            if (error != null) {
                return error;
            }
        }

        // Reached when the list is empty or every validator passes; null means valid.
        return null;
    }
}
