/*
 * Card brands, one of which PaymentMethod.brand holds.
 */
package app.payment.api;

public enum CardBrand {
    amex,
    discover,
    jcb,
    masterCard,
    visa,
    mir,
    unionPay,
    uzCard,
    maestro,
    visaElectron
}
