/*
 * Fixed set of supported currencies; name() gives a constant's code and valueOf() maps a code
 * back, throwing on unknown codes.
 */
package app.payment.api;

/**
 * Constant names are ISO 4217 currency codes.
 */
public enum Currency2 {
    AED,
    AMD,
    AUD,
    AZN,
    BGN,
    BRL,
    BYN,
    CAD,
    CHF,
    CNY,
    CZK,
    EUR,
    GBP,
    GEL,
    HKD,
    INR,
    KGS,
    KZT,
    PLN,
    RON,
    RUB,
    SEK,
    TRY,
    UAH,
    USD,
    UZS,
    ZAR
}
