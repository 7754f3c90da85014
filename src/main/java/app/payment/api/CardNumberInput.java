/*
 * Masked input holding the raw card number string that the card validators check.
 */
package app.payment.api;

import input.MaskedInput;

public final class CardNumberInput extends MaskedInput {

    public final String number;

    public CardNumberInput(String number) {
        this.number = number;
    }
}
