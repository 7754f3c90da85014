/*
 * Validation outcomes: OK for success, otherwise a single constant naming the condition that
 * failed.
 */
package pay.model;

public enum ValidationResult {

    OK,
    UnknownMerchantOrigin,
    UnknownMerchant,
    UnknownGateway,
    InsecureMerchantOrigin,
    AmountLimitExceeded,
    InvalidAmount,
    InvalidCountry,
    InvalidCurrency,
    AmountMismatch,
    UnknownValidationProblem,
    AuthenticationProblem

}
