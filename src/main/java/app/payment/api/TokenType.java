/*
 * Token kinds listed on a PaymentMethod: PAN_ONLY and CLOUD_TOKEN.
 */
package app.payment.api;

public enum TokenType {
    PAN_ONLY,
    CLOUD_TOKEN
}
