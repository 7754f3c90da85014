/*
 * Coroutine body that disconnects an HttpURLConnection when resumed. invoke builds a fresh
 * instance through create with the scope and continuation, then runs invokeSuspend with Unit;
 * invokeSuspend rethrows any failure carried in the result before disconnecting.
 */
package app.common;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import functions.ResolverFunction;
import kotlinutil.KotlinUtils;

@DebugMetadata(c = "com.github.shadowsocks.utils.UtilsKt$useCancellable$2$1$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class DisconnectContinuation extends SuspendLambda implements ResolverFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DisconnectContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        KotlinUtils.throwOnFailure($result);
        connection.disconnect();
        return Unit.INSTANCE;
    }

    public final HttpURLConnection connection;

    public DisconnectContinuation(HttpURLConnection connection, Continuation<? super DisconnectContinuation> continuation) {
        // Arity 2 matches invoke's two parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.connection = connection;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the connection is carried over; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new DisconnectContinuation(connection, (Continuation) continuation);
    }

}
