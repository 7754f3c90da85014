/*
 * Runs an API reply through fixed checks and returns a promise. The checks are: the body is
 * present, it deserializes, it is shaped as a status and code map, it parses, and the HTTP status
 * is successful. Each failed check rejects with ApiError 1 to 4, or with the parser's own error.
 */
package app.payment.api

import app.async.ApiResponse2
import app.async.JsonElement
import app.async.NetworkClient
import app.async.NetworkException
import app.async.ParseResult
import app.async.PromiseFactory
import app.async.ResultPromise

class ResponseHandler(val serializer: NetworkClient) {

    fun handle(requestName: String, response: ApiResponse2, parse: (JsonElement) -> ParseResult): ResultPromise {
        val validateResponse = ValidateResponse(this, requestName)
        val content = response.body()?.content()
        if (content == null) {
            return PromiseFactory.rejected(ApiError(1, "No payload in response on " + requestName))
        }
        val result: ParseResult = serializer.invoke(content)
        if (result.isError()) {
            val e: NetworkException = result.error!!
            return PromiseFactory.rejected(ApiError(2, "Error deserializing response on " + requestName + ": " + e.message))
        }
        val json: JsonElement = result.value as (JsonElement)
        val errorMsg: String? = validateResponse.invoke(json)
        if (errorMsg != null) {
            return PromiseFactory.rejected(ApiError(3, errorMsg))
        }
        // Parsing runs before the HTTP status check, so a failed reply whose body parses to an
        // error rejects with that error, such as UnknownApiError, rather than ApiError 4.
        val value: ParseResult = parse(json)
        if (value.isError()) {
            return PromiseFactory.rejected(value.error!!)
        }
        // ApiError 4 is reached only when parsing succeeded but the HTTP response was not
        // successful.
        if (response.isSuccessful()) {
            return PromiseFactory.resolved(value.value)
        }
        return PromiseFactory.rejected(ApiError(4, "Bad status code on " + requestName + ": " + response.statusCode()))
    }

}
