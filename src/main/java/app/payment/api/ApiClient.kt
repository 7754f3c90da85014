/*
 * Sends API requests and resolves them to a deferred value: the transport chain runs the request,
 * transport failures become payment errors, and responses go to ResponseHandler2.
 */
package app.payment.api

import app.async.ApiRequest
import app.async.Chain
import app.async.Deferred
import app.async.InterceptorChain
import app.async.JsonElement
import app.async.NetworkClient
import app.async.NetworkFactory
import app.async.ParseResult
import app.async.pipe

class ApiClient(transport: InterceptorChain, networkFactory: NetworkFactory, errorMapper: ErrorMapperImpl) {
    val transport: Chain = transport

    val network: NetworkClient = networkFactory

    val errorMapper: ErrorMapperImpl = errorMapper
    /**
     * The parse function runs only on a successful status with valid, error-free JSON;
     * ResponseHandler2 handles every other outcome.
     */
    fun request(request: ApiRequest, parse: (JsonElement) -> ParseResult<Any?>): Deferred<Any?> {
        return transport.execute(request).onError(TransportErrorMapper(this)).pipe(ResponseHandler2(this, parse))
    }
}
