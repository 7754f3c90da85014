/*
 * Runs a DelayTask on the calling thread and then calls resolve with Unit. The reject callback is
 * never used. The task also resolves its own promise.
 */
package app.async

import app.functions.ThreeArgFunction

class RunThenResolve(task: DelayTask) : ThreeArgFunction<Deferred<*>, (Unit) -> Unit, (NetworkException) -> Unit, Unit> {
    val task: Runnable = task

    override fun invoke(deferred: Deferred<*>, resolve: (Unit) -> Unit, reject: (NetworkException) -> Unit) {
        task.run()
        resolve(Unit)
    }
}
