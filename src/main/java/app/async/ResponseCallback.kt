/*
 * OkHttp callback that turns a finished call into an ApiResponse for a ResultHandler, or reports
 * failure as a CommunicationError.
 */
package app.async

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.async.ClientError.CommunicationError
import pay.googlepay.ByteSource

internal class ResponseCallback(
    callback: ResultHandler<ApiResponse>
) : Callback {

    private val callback: Resolver<ApiResponse> = callback

    override fun onFailure(call: Call, e: IOException) {
        val error = CommunicationError("Error communicating with the server: $e")

        callback.onError(error)
    }

    override fun onResponse(call: Call, response: Response) {
        // Reading the body can still fail after headers arrive; then only the error is reported
        // and onSuccess is skipped.
        val rawBody = try {
            response.body?.bytes()
        } catch (e: IOException) {
            val error = CommunicationError("Error obtaining response body string")
            callback.onError(error)
            return
        }

        // Falls back to UTF-8 when the content type is absent or names no charset.
        val charset = response.body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        val body = rawBody?.let { StringBody(charset, ByteSource(it)) }
        // Repeated header names merge into one value; two values a and b become "a, b".
        val headers = response
            .headers
            .toMultimap()
            .mapValues { (_, value) -> value.joinToString(separator = ", ") }

        // Non-2xx responses also go to onSuccess, with isSuccessful carrying the status outcome.
        callback.onSuccess(ApiResponse(response.code, LinkedHashMap(headers), response.isSuccessful, body))
    }
}
