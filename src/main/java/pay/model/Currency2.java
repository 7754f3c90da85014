/*
 * Enum of currency codes, each constant carrying the same-named constant of
 * app.payment.api.Currency2, so converting to the API type is a single field read.
 */
package pay.model;

public enum Currency2 {
    /**
     * Each entry names its counterpart explicitly, so adding a currency here requires the API enum
     * to declare the same name.
     */
    AED(app.payment.api.Currency2.AED),
    AMD(app.payment.api.Currency2.AMD),
    AUD(app.payment.api.Currency2.AUD),
    AZN(app.payment.api.Currency2.AZN),
    BGN(app.payment.api.Currency2.BGN),
    BRL(app.payment.api.Currency2.BRL),
    BYN(app.payment.api.Currency2.BYN),
    CAD(app.payment.api.Currency2.CAD),
    CHF(app.payment.api.Currency2.CHF),
    CNY(app.payment.api.Currency2.CNY),
    CZK(app.payment.api.Currency2.CZK),
    EUR(app.payment.api.Currency2.EUR),
    GBP(app.payment.api.Currency2.GBP),
    GEL(app.payment.api.Currency2.GEL),
    HKD(app.payment.api.Currency2.HKD),
    INR(app.payment.api.Currency2.INR),
    KGS(app.payment.api.Currency2.KGS),
    KZT(app.payment.api.Currency2.KZT),
    PLN(app.payment.api.Currency2.PLN),
    RON(app.payment.api.Currency2.RON),
    RUB(app.payment.api.Currency2.RUB),
    SEK(app.payment.api.Currency2.SEK),
    TRY(app.payment.api.Currency2.TRY),
    UAH(app.payment.api.Currency2.UAH),
    USD(app.payment.api.Currency2.USD),
    UZS(app.payment.api.Currency2.UZS),
    ZAR(app.payment.api.Currency2.ZAR);

    /**
     * API-side equivalent of this constant, set once in the constructor.
     */
    public final app.payment.api.Currency2 currencyCode;

    Currency2(app.payment.api.Currency2 currencyCode) {
        this.currencyCode = currencyCode;
    }
}
