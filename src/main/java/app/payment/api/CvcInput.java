/*
 * Masked input holding the CVC string that CvcValidator parses as a number.
 */
package app.payment.api;

import input.MaskedInput;

public final class CvcInput extends MaskedInput {

    public final String cvc;

    public CvcInput(String cvc) {
        this.cvc = cvc;
    }
}
