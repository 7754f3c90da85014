/*
 * Open holder for a status string with an optional code and description.
 */
package app.payment.api

open class StatusResult(
    val status: String,
    val statusCode: String?,
    val statusDesc: String?
)
