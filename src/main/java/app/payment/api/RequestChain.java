/*
 * Pairs an interceptor chain, held through its Chain type, with the ResponseHandler for the
 * request.
 */
package app.payment.api;

import app.async.Chain;
import app.async.InterceptorChain;

public final class RequestChain {

    public final Chain chain;

    public final ResponseHandler handler;


    public RequestChain(InterceptorChain chain, ResponseHandler handler) {
        this.chain = chain;
        this.handler = handler;
    }

}
