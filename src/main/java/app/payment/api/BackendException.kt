/*
 * Turns a parsed ErrorBody into a ServiceError whose message carries the code, status, request id
 * and message.
 */
package app.payment.api

/**
 * Error code 0x3ec selects kind 2 and every other code selects kind 1; a null message is printed
 * as "empty message".
 */
class BackendException(error: ErrorBody) : ServiceError(if (error.code == 0x3ec) 2 else 1, 2, error.code, buildMessage(error)) {

    companion object {
        private fun buildMessage(error: ErrorBody): String {
            return "Mobile Backend Error: code - " + error.code + ", status - " + error.status + " in request " + error.reqId + ": " + (error.message ?: "empty message")
        }
    }
}
