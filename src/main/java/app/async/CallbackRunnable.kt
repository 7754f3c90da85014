/*
 * Forwards a finished promise's outcome into a downstream resolver. A success goes through
 * onResolved; a failure goes through onRejected, or straight to reject when no handler is given.
 * The handler returns another deferred, and that deferred's outcome is then passed to the same
 * resolver.
 */
package app.async

import errors.wrapError

class CallbackRunnable constructor(
  private val owner: AbstractPromise<*>,
  promise: DeferredResolver,
  private val onResolved: (Any?) -> Deferred,
  private val onRejected: ((YSError) -> Deferred)?
) : Runnable {
  private val promise: Resolver<Any?> = promise

  override fun run() {
    val resultHolder = owner.resultHolder
    // If the owner's result is not done yet, run does nothing, so it must be scheduled after
    // completion.
    if (resultHolder.isDone()) {
      try {
        val chainedPromise: Deferred
        val resolve: (Any?) -> Unit
        val reject: (YSError) -> Unit

        when (val result = resultHolder.get()) {
          is Result.Success -> {
            chainedPromise = onResolved(result.value)
            resolve = ResolveReference(promise)
            reject = RejectReference(promise)
          }

          is Result.Failure -> {
            val onRejected1 = onRejected

            if (onRejected1 == null) {
              promise.reject(result.error)

              // Returns before then is called, so the original error reaches the resolver
              // unchanged.
              return
            }

            chainedPromise = onRejected1(result.error)
            resolve = ResolveCallbackReference(promise)
            reject = RejectCallbackReference(promise)
          }

          else -> return
        }

        chainedPromise.then(resolve, reject)

      } catch (ex: Throwable) {
        // Any throwable from a handler or from then is wrapped and rejects the downstream
        // resolver, so a failing callback still settles it.
        promise.reject(
          wrapError(ex)
        )
      }
    }
  }
}
