/*
 * Shows the premium subscription screen: a three-page tabbed pager, HTML-formatted subscription
 * terms, and a buy button. onAttach fills the lateinit view model and logService from
 * MainActivity's activity component, before onViewCreated reads them. Three LiveData values on the
 * view model drive the UI. isAvailable and isInProccess switch between a progress bar and the
 * purchase controls. isPremiumEnable opens a congratulation dialog that navigates up. Purchases go
 * through buy, which passes a product name and the activity to the view model.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentGetPremiumBinding
import com.obroto.bestvpn.bestvpn.databinding.SubscriptionButtonBinding
import com.obroto.bestvpn.bestvpn.entities.Subscription
import com.obroto.bestvpn.bestvpn.services.LogService
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GetPremiumFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGetPremiumBinding
    private val TAG: String = GetPremiumFragment::class.java.simpleName
    lateinit var getPremiumViewModel: GetPremiumViewModel
    lateinit var logService: LogService

    /**
     * Builds on childFragmentManager and the view lifecycle, so it is created in onCreateView,
     * once the view lifecycle exists.
     */
    inner class ScreenSlidePagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        /**
         * Position 1 gives Page2Fragment and 2 gives Page3Fragment. Any other position, including
         * 0, falls back to Page1Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> {
                    Page2Fragment()
                }

                2 -> {
                    Page3Fragment()
                }

                else -> {
                    Page1Fragment()
                }
            }
        }

        /**
         * Must match the cases handled in createFragment.
         */
        override fun getItemCount(): Int = 3
    }

    private fun buy(name: String) {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        getPremiumViewModel.buy(name, requireActivity(), 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentGetPremiumBinding.inflate(inflater, container, false)
        val view: View = binding.root
        val pagerAdapter = ScreenSlidePagerAdapter()
        binding.viewPager.adapter = pagerAdapter

        // The empty configure lambda leaves each tab without text or icon, so the tabs only mark
        // the current page.
        TabLayoutMediator(
            binding.pagerTabLayout,
            binding.viewPager
        ) { tab, position -> }.attach()

        // On API 24 and later HtmlCompat parses the terms with the legacy mode. Earlier versions
        // use the single-argument Html.fromHtml. Both turn the string resource's markup into
        // styled text.
        binding.supscriptionTerm.setText(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            ) androidx.core.text.HtmlCompat.fromHtml(
                getString(R.string.m_premium_subscription_desc), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            else Html.fromHtml(getString(R.string.m_premium_subscription_desc))
        )


        return view
    }


    /**
     * The cast throws ClassCastException if the host activity is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as (MainActivity)).activityComponent.inject(this);
    }

    private fun hidePreloader() {
        binding.progressBar.visibility = View.GONE
        binding.buttonsContainer.visibility = View.VISIBLE
        binding.getPremiumButton.visibility = View.VISIBLE
    }

    private fun showPreloader() {
        binding.progressBar.visibility = View.VISIBLE
        binding.buttonsContainer.visibility = View.GONE
        binding.getPremiumButton.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen starts in the loading state. Only a true value from isAvailable reveals the
        // buttons, and false leaves the state unchanged.
        showPreloader()

        this.getPremiumViewModel.isAvailable.observe(viewLifecycleOwner) {
            if (it) {
                hidePreloader()
            }
        }
        // Unlike isAvailable, this observer switches the views in both directions, so the value
        // last emitted by either observer decides what is visible.
        this.getPremiumViewModel.isInProccess.observe(viewLifecycleOwner) {
            if (it) {
                showPreloader()
            } else {
                hidePreloader()
            }
        }

        // Keeps the premium dialog from being shown again while it is open
        var premiumDialogShown = false
        this.getPremiumViewModel.isPremiumEnable.observe(viewLifecycleOwner) { isEnabled ->

            if (isEnabled) {
                try {
                    // The flag is a local captured by the observer, so it starts false again
                    // whenever onViewCreated runs for a new view.
                    if (premiumDialogShown) return@observe
                    premiumDialogShown = true

                    val builder = AlertDialog.Builder(
                        requireContext()
                    )
                    builder.setTitle(R.string.congratulation)
                    builder.setMessage(R.string.you_have_premium)
                    builder.setPositiveButton(
                        R.string.ok,
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            try {
                                // Navigation errors are only logged, so a failed navigateUp leaves
                                // the user on this screen.
                                findNavController().navigateUp()

                            } catch (e: Throwable) {
                                Log.e(TAG, e.message ?: "")
                                e.printStackTrace()
                            }
                        })
                    builder.setOnDismissListener(
                        DialogInterface.OnDismissListener { premiumDialogShown = false })
                    builder.show()
                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().log("event_code_25045")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }

        binding.getPremiumButton.setOnClickListener {


            // The product name is picked by comparing checkedId against three radio ids. If
            // nothing matches, the click does nothing.
            if (getPremiumViewModel.checkedId == R.id.week) {
                buy("podpiska_week")
            } else if (getPremiumViewModel.checkedId == R.id.mounth) {
                buy("podpiska_mounth")
            } else if (getPremiumViewModel.checkedId == R.id.year) {
                buy("podpiska_year")
            }


        }

    }

    /**
     * Inflates one button per subscription into buttonsContainer, appending after any views
     * already there. Each button shows the title, price and save text and buys by the
     * subscription's name.
     */
    private fun showButtons(inflater: LayoutInflater, subscriptions: List<Subscription>) {
        val buttonsContainer = binding.buttonsContainer
        for (subscription in subscriptions) {
            val buttonBinding =
                SubscriptionButtonBinding.inflate(inflater, buttonsContainer, false)
            val root = buttonBinding.root
            val buyTitleText = buttonBinding.buyTitleText
            val buyPriceText = buttonBinding.buyPriceText
            val buySaveFrameLayout = buttonBinding.buySaveFrameLayout
            val buySaveText = buttonBinding.buySaveText
            val buyButtonLinearLayout = buttonBinding.buyButtonLinearLayout
            buyTitleText.setText(subscription.title)
            buyPriceText.setText(subscription.price)
            buySaveText.setText(subscription.save)
            val size = subscriptions.size
            // The save badge is hidden only for an exactly empty string.
            if (subscription.save == "") {
                buySaveFrameLayout.visibility = View.GONE
            }
            root.setOnClickListener {
                buy(subscription.name)
            }
            buttonsContainer.addView(root)
        }
    }

}
