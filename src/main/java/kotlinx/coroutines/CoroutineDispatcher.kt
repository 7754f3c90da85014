/*
 * Provides the base for coroutine dispatchers: each is a context element stored under the
 * ContinuationInterceptor key that wraps every intercepted continuation in a
 * DispatchedContinuation holding this dispatcher. Subclasses supply only dispatch; key lookup and
 * removal are polymorphic, so both ContinuationInterceptor and Key find the same element.
 */
package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey
import kotlinx.coroutines.internal.DispatchedContinuation

@OptIn(ExperimentalStdlibApi::class)
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * The safe cast makes a lookup by Key return null when the context's interceptor is not a
     * CoroutineDispatcher.
     */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher }
    )

    // Matches both ContinuationInterceptor itself and polymorphic sub-keys such as Key
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    public override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}"

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    // Every dispatcher except g2_2 needs to dispatch
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is g2_2

    /**
     * Expects the continuation made by interceptContinuation; any other type throws
     * ClassCastException.
     */
    public final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).n()
    }

    public final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)
}
