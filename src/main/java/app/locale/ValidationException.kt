/*
 * Exception with a fixed message that carries the failed validation result.
 */
package app.locale

import pay.model.ValidationResult

class ValidationException(val validationResult: ValidationResult) :
    PaymentException(message = "Validation failed")
