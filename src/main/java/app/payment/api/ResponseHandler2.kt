/*
 * Turns a raw HTTP response into either a parsed value or a rejected payment error. For a
 * non-success status, the handler parses the body and asks the error mapper for a specific error,
 * falling back to descriptive messages. A successful response passes through JSON parsing, then
 * the mapper's in-body error check, and finally the caller's parser. Each failing stage builds an
 * ApiError2 and converts it with toPaymentError.
 */
package app.payment.api

import app.async.ApiResponse2
import app.async.Deferred
import app.async.JsonElement
import app.async.ParseResult
import app.async.PromiseFactory
import app.async.JsonUtils
import app.async.toDeferred

class ResponseHandler2(
    private val repository: ApiClient,
    private val parser: (JsonElement) -> ParseResult<Any?>
) : (ApiResponse2) -> Deferred<Any?> {
    override fun invoke(response: ApiResponse2): Deferred<Any?> {
        val apiClient = repository
        val isSuccessful = response.isSuccessful()
        val responseBody = response.body()

        val apiError: ApiError2
        if (!isSuccessful) {
            val statusCode = response.code()
            // A failed status with no body cannot be inspected, so it is rejected immediately with
            // the status code in the message, e.g. "Bad status code: 500: empty body".
            val errorBody =
                responseBody ?: return PromiseFactory.rejected<Any?>(
                    apiClient.errorMapper.toPaymentError(
                        ApiError2(
                            3,
                            1,
                            statusCode,
                            "Bad status code: $statusCode: empty body"
                        )
                    )
                )

            // The body text is kept so fallback messages can quote what the server actually sent.
            val bodyText = errorBody.string()
            val parseResult = apiClient.network.parseJson(bodyText)
            if (parseResult.isError()) {
                val error = parseResult.error
                checkNotNull(error)
                apiError = ApiError2(
                    3,
                    1,
                    statusCode,
                    "Bad status code: $statusCode: Failed to parse error body: \"$bodyText\", error: \"${error.message}\""
                )
            } else {
                val bodyJson = parseResult.value() as JsonElement
                // A null result from mapFallbackBody means no usable error was found in the JSON;
                // a generic message quoting both body and JSON is used instead.
                val customError = apiClient.errorMapper.mapFallbackBody(bodyJson)
                if (customError != null) {
                    apiError = customError
                } else {
                    apiError = ApiError2(
                        3,
                        1,
                        statusCode,
                        "Bad status code: $statusCode: Failed to extract error body: \"$bodyText\", json: \"${
                            androidx.appcompat.app.e0_2.V(bodyJson)
                        }\""
                    )
                }
            }

            // Every non-success path ends here in a rejected deferred and never reaches the
            // success handling below.
            val paymentError = apiClient.errorMapper.toPaymentError(apiError)
            return PromiseFactory.rejected(paymentError)
        }

        // A successful status still needs a body; without one there is nothing to parse.
        val payload = responseBody ?: return PromiseFactory.rejected<Any?>(
            apiClient.errorMapper.toPaymentError(
                ApiError2(
                    3,
                    1,
                    null,
                    "No payload in network response"
                )
            )
        )

        val bodyText = payload.string()
        val parseResult = apiClient.network.parseJson(bodyText)
        if (parseResult.isError()) {
            val error = parseResult.error
            checkNotNull(error)
            apiError = ApiError2(
                3,
                1,
                null,
                "Unable to deserialize JSON object: ${error.message}"
            )
            val paymentError = apiClient.errorMapper.toPaymentError(apiError)
            // On a successful status, failures are returned as a failure result wrapped into a
            // deferred rather than through PromiseFactory.rejected.
            return JsonUtils.failure<Any?>(paymentError).toDeferred()
        }

        val payloadJson = parseResult.value() as JsonElement
        // A successful response can still carry an error inside its JSON; mapBodyError catches it
        // before the caller's parser runs.
        val bodyError = apiClient.errorMapper.mapBodyError(payloadJson)
        if (bodyError != null) {
            val paymentError = apiClient.errorMapper.toPaymentError(bodyError)
            return JsonUtils.failure<Any?>(paymentError).toDeferred()
        }

        // Reached only after the status, body presence, JSON syntax and body-error checks have all
        // passed.
        val parsedValue = parser(payloadJson)
        if (parsedValue.isError()) {
            val error = parsedValue.error
            checkNotNull(error)
            apiError = ApiError2(
                3,
                1,
                null,
                "Unable to parse JSON object: ${androidx.appcompat.app.e0_2.V(payloadJson)}, error: ${error.message}"
            )
            val paymentError = apiClient.errorMapper.toPaymentError(apiError)
            return JsonUtils.failure<Any?>(paymentError).toDeferred()
        }

        return JsonUtils.success<Any?>(parsedValue.value()).toDeferred()
    }
}
