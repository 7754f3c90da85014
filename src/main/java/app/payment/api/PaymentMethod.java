/*
 * Immutable record of a payment method: id, subtitle, card brand, parameter holder and the list of
 * token types, which is kept as the list passed in.
 */
package app.payment.api;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethod {

    public final String id;
    public final String subtitle;

    /**
     * Entries are TokenType values, PAN_ONLY or CLOUD_TOKEN.
     */
    public final List<TokenType> tokenTypes;
    public final CardBrand brand;
    public final ParamsHolder params;

    public PaymentMethod(String id,
                         ArrayList<TokenType> tokenTypes,
                         String title,
                         int icon,
                         CardBrand brand,
                         String subtitle,
                         ParamsHolder params,
                         String data) {
        this.id = id;
        this.tokenTypes = tokenTypes;
        this.brand = brand;
        this.subtitle = subtitle;
        this.params = params;
    }
}
