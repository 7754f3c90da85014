/*
 * Lists the commands FragmentNavigator.dispatch handles: push, pop, replace the top, reset the
 * stack, pop back to a named screen, or finish with a result.
 */
package pay.navigation

import com.yandex.pay.core.TelnoTiaResult

/**
 * Set of commands that supports navigation.
 */
internal sealed interface NavigationCommand {

    data class Forward(val screen: Route) : NavigationCommand

    object Back : NavigationCommand

    data class NewRoot(val screen: Route = Screen.PaymentScreen) : NavigationCommand

    data class BackTo(val screen: Route = Screen.PaymentScreen) : NavigationCommand

    data class Replace(val screen: Route) : NavigationCommand

    data class Finish(val result: TelnoTiaResult) : NavigationCommand
}
