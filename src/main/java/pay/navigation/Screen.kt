/*
 * Defines each destination of the flow as a Route with three parts. A factory lambda builds a new
 * fragment with its arguments. A modal flag decides whether FragmentNavigator animates it with a
 * shared element. A screenName serves as its back-stack entry name. Each screenName is the Java
 * class name of the route type, so every WebScreen shares one name whatever its URL.
 */
package pay.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.telnotia.cardinput.BindCardFragment
import app.telnotia.cardinput.CardsListFragment
import app.telnotia.cardinput.PaymentFragment
import app.telnotia.cardinput.StartFragment
import app.telnotia.cardinput.WebFragment

/**
 * Named and modal set of the application entry points.
 * All screens must have its own implementation of [createFragment] builder.
 */
internal sealed interface Screen : Route {

    /**
     * Start fragment.
     */
    data class StartScreen(
        val startOptions: StartFragment.StartOptions
    ) : Screen {

        /**
         * Returns a lambda, so a fresh fragment is built each time showScreen invokes it;
         * startOptions go under start_options.
         */
        override fun createFragment(): () -> Fragment = {
            StartFragment().apply {
                arguments = bundleOf("start_options" to startOptions)
            }
        }

        /**
         * Non-modal, so it is shown without the shared-element transition.
         */
        override val isModal: Boolean
            get() = false

        override val screenName: String
            get() = StartScreen::class.java.name
    }

    /**
     * Payment fragment.
     */
    data object PaymentScreen : Screen {

        /**
         * Refers to newInstance without calling it; showScreen invokes the reference.
         */
        override fun createFragment(): () -> Fragment = PaymentFragment.Companion::newInstance

        override val isModal: Boolean
            get() = false

        override val screenName: String
            get() = PaymentScreen::class.java.name
    }

    /**
     * List of saved cards fragment.
     */
    data object CardsListScreen : Screen {

        override fun createFragment(): () -> Fragment = CardsListFragment.Companion::newInstance

        /**
         * Modal, so it slides in over the shared container view.
         */
        override val isModal: Boolean
            get() = true

        override val screenName: String
            get() = CardsListScreen::class.java.name
    }

    /**
     * Card bind fragment.
     */
    data object BindCardScreen : Screen {

        override fun createFragment(): () -> Fragment = {
            BindCardFragment().apply {
                // Gives the fragment an empty arguments bundle rather than none.
                arguments = Bundle()
            }
        }

        override val isModal: Boolean
            get() = true

        override val screenName: String
            get() = BindCardScreen::class.java.name
    }

    /**
     * Web fragment.
     *
     * @property url Page to open.
     */
    data class WebScreen(val url: Uri) : Screen {

        override fun createFragment(): () -> Fragment = {
            WebFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("url", url)
                    // The URL goes under url, and is_debug is always false here.
                    putBoolean("is_debug", false)
                }
            }
        }

        override val isModal: Boolean
            get() = true

        /**
         * Identical for every URL, so back-stack lookups cannot tell web pages apart.
         */
        override val screenName: String
            get() = WebScreen::class.java.name
    }
}
