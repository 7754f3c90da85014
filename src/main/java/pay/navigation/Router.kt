package pay.navigation

import androidx.annotation.VisibleForTesting
import app.locale.MainThreadExecutor
import com.google.android.play.core.appupdate.d_2
import com.yandex.pay.core.TelnoTiaResult

/**
 * High-level navigation between pay screens.
 *
 * Commands are dispatched through [executor]; while no navigator is attached
 * they are queued in [pendingCommands].
 *
 * @property executor Runs command dispatching in [execute].
 */
internal class Router(private val executor: MainThreadExecutor) {

    @VisibleForTesting
    internal var navigator: Navigator? = null

    @VisibleForTesting
    internal val pendingCommands: ArrayList<List<NavigationCommand>> = ArrayList()

    /**
     * Runs through the executor, so navigator and pendingCommands are touched on one thread; each
     * batch is queued whole while no navigator is attached.
     */
    fun execute(commands: List<NavigationCommand>) {
        executor.dispatch {
            /*
             * If navigator is null, enqueue commands.
             */
            navigator?.dispatch(commands) ?: pendingCommands.add(commands)
        }
    }

    fun finish(result: TelnoTiaResult) = execute(d_2.Z(NavigationCommand.Finish(result)))

    /**
     * Goes back to the payment screen, the BackTo default, not one step.
     */
    fun back() = execute(d_2.Z(NavigationCommand.BackTo()))

    fun forward(screen: Screen) = execute(d_2.Z(NavigationCommand.Forward(screen)))
}
