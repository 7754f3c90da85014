/*
 * Creates daemon threads that all share the given name, so they never keep the JVM alive.
 */
package app.locale

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val name: String) : ThreadFactory {
    val isDaemon: Boolean = true

    override fun newThread(runnable: Runnable?): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = isDaemon
        return thread
    }
}
