/*
 * Three-argument callback that ResultHandler hands to PendingPromise; it ignores every argument
 * and does nothing.
 */
package app.async

import vk.ThreeArgFunction

internal object DefaultTransform : ThreeArgFunction<Deferred<*>, (Any?) -> Unit, (NetworkException) -> Unit> {

    override fun invoke(deferred: Deferred<*>, onErrorBlock: (Any?) -> Unit, onErrorBlock1: (NetworkException) -> Unit) {
        Unit
    }
}
