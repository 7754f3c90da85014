/*
 * Turns navigation commands into fragment transactions on a single container of the host activity,
 * or finishes the activity with a result. dispatch first runs any pending transactions, then
 * handles the commands in list order. Every new screen is built in showScreen, which pushes a
 * back-stack entry named after its route. Modal routes reuse the current container view as a
 * shared element with height transitions. isBlocking lets callers ask whether the fragment now in
 * the container forbids back navigation.
 */
package pay.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.telnotia.cardinput.BaseViewModelFragment
import app.telnotia.cardinput.SharedElementFragment
import com.obroto.bestvpn.bestvpn.R
import com.yandex.pay.core.TelnoTiaResult
import ui.callback.TransitionListener
import ui.transition.HeightTransition

/**
 * Default implementation of the [Navigator] for fragment-based navigation.
 *
 * This class implements [NavigationCommand] with [androidx.fragment.app.FragmentManager].
 * For modal screens the container view of the current fragment is shared with the next fragment
 * to create a shared element transition.
 *
 * @property activity Main activity for pay library.
 */
@Suppress("DEPRECATION")
internal class FragmentNavigator(
    private val activity: FragmentActivity
) : Navigator {

    private val containerId = R.id.telnotia_container
    /**
     * Read from the activity on each access rather than stored.
     */
    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    override fun dispatch(commands: List<NavigationCommand>) {
        // Runs transactions still queued from earlier calls, so the back-stack counts checked
        // below include them.
        fragmentManager.executePendingTransactions()
        commands.forEach { command ->
            when (command) {
                is NavigationCommand.Forward -> {
                    showScreen(command.screen)
                }

                is NavigationCommand.Replace -> {
                    // Pops the current entry first, so the new screen takes its place and the
                    // stack depth stays the same; on an empty stack it only pushes.
                    if (fragmentManager.backStackEntryCount > 0) {
                        fragmentManager.popBackStack()
                    }
                    showScreen(command.screen)
                }

                is NavigationCommand.NewRoot -> {
                    // Clears every entry, the first included, so the shown screen becomes the only
                    // one.
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    showScreen(command.screen)
                }

                is NavigationCommand.Finish -> finishWithResult(command.result)

                NavigationCommand.Back -> {
                    // With one entry or none the root is showing, so back leaves the flow as
                    // cancelled instead of emptying the container.
                    if (fragmentManager.backStackEntryCount > 1) {
                        fragmentManager.popBackStack()
                    } else {
                        finishWithResult(TelnoTiaResult.Cancelled)
                    }
                }

                is NavigationCommand.BackTo -> {
                    if (fragmentManager.backStackEntryCount > 1) {
                        // Flag 0 pops the entries above the one named by screenName and keeps that
                        // entry; names come from addToBackStack in showScreen.
                        fragmentManager.popBackStack(command.screen.screenName, 0)
                    } else {
                        finishWithResult(TelnoTiaResult.Cancelled)
                    }
                }
            }
        }
    }

    private fun showScreen(screen: Route) {
        val screenFragment = screen.createFragment().invoke()
        val container = fragmentManager.findFragmentById(containerId)
        val containerView = container?.view
        val transaction = fragmentManager.beginTransaction()
        val transitionName = containerView?.transitionName
        // Shared only for modal routes when the current fragment has a view with a transition
        // name, so the first screen never gets one.
        if (screen.isModal && containerView != null && transitionName != null) {
            transaction.addSharedElement(containerView, transitionName)
            val nextEnterAnimation = HeightTransition(
                R.animator.telnotia_slide_in_to_left,
                R.animator.telnotia_slide_out_to_left
            )
            screenFragment.sharedElementEnterTransition = nextEnterAnimation
            screenFragment.sharedElementReturnTransition = HeightTransition(
                R.animator.telnotia_slide_in_to_right,
                R.animator.telnotia_slide_out_to_right
            )
            if (screenFragment is SharedElementFragment) {
                nextEnterAnimation.endAction = TransitionListener(screenFragment)
            }
        } else {
            // A non-modal screen enters without the shared-element animation.
            screenFragment.sharedElementEnterTransition = null
            screenFragment.sharedElementReturnTransition = null
        }
        transaction.setReorderingAllowed(true)
        // The entry name is what BackTo looks up.
        transaction.addToBackStack(screen.screenName)
        transaction.replace(containerId, screenFragment)
        // Commits even after the activity state was saved; such a transaction may be lost on state
        // restore.
        transaction.commitAllowingStateLoss()
    }

    private fun finishWithResult(result: TelnoTiaResult) {
        // The result returns under RESULT_FIRST_USER in the result_key extra.
        activity.setResult(
            Activity.RESULT_FIRST_USER,
            Intent().putExtra("result_key", result)
        )
        activity.finish()
    }

    override fun isBlocking(): Boolean {
        val currentFragment = fragmentManager.findFragmentById(containerId)
        // True only when the fragment in the container is a BaseViewModelFragment that disallows
        // back; an empty container or any other fragment gives false.
        return (currentFragment as? BaseViewModelFragment)?.let { !it.allowsBackNavigation() } ?: false
    }
}
