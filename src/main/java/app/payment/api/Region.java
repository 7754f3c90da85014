/*
 * Region constants; by ordinal, RU is 0 and US is 1.
 */
package app.payment.api;

public enum Region {
    RU,
    US
}
