/*
 * Masked input with expiry month and year strings; the constructor takes month before year.
 */
package app.payment.api;

import input.MaskedInput;

public final class ExpiryInput extends MaskedInput {

    public final String year;
    public final String month;

    public ExpiryInput(String month, String year) {
        this.month = month;
        this.year = year;
    }

}
