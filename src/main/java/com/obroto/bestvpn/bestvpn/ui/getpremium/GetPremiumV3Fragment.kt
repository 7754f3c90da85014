/*
 * Shows a subscription purchase screen that stays behind a progress bar until the view model
 * reports availability, then lets the user buy the selected plan, start a trial, or confirm a
 * subscription change. All screen state comes from GetPremiumViewModel LiveData observed on the
 * view lifecycle: availability and in-progress flags toggle the preloader, trial and restore flags
 * toggle their buttons, and a premium flag opens a congratulation dialog that navigates up on OK.
 * Click handlers map the checked plan id to a product string and pass it with a page type to the
 * view model's buy, or map it to a period name for save. LogService is injected in onAttach from
 * the hosting MainActivity's component.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentGetPremiumV3Binding
import com.obroto.bestvpn.bestvpn.services.LogService
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.google.firebase.crashlytics.FirebaseCrashlytics

class GetPremiumV3Fragment : Fragment() {
    /**
     * Read in onViewCreated and by every click handler; as a lateinit it has to be assigned before
     * the view is created, or the first access throws.
     */
    lateinit var getPremiumViewModel: GetPremiumViewModel

    @Inject
    lateinit var logService: LogService
    private val TAG = "GetPremiumFragment"
    /**
     * Assigned in onCreateView, so the preloader helpers and all listeners only work once the view
     * has been inflated.
     */
    private lateinit var binding: FragmentGetPremiumV3Binding

    /**
     * The view model's buy receives the hosting activity, so this must run while the fragment is
     * attached; requireActivity throws otherwise.
     */
    private fun buy(checkedId: String, pageType: Int) {
        getPremiumViewModel.buy(checkedId, requireActivity(), pageType)
    }

    /**
     * Mirrors showPreloader: both always set the same three views, so the progress bar and the
     * purchase buttons are never visible together.
     */
    private fun hidePreloader() {
        binding.apply {
            progressBar.visibility = View.GONE
            buttonsContainer.visibility = View.VISIBLE
            getPremiumButton.visibility = View.VISIBLE
        }
    }

    private fun showPreloader() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            buttonsContainer.visibility = View.GONE
            getPremiumButton.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGetPremiumV3Binding.inflate(inflater, container,false)
        val root = binding.root
        val adapter = ScreenSlidePagerAdapter(requireActivity())
        val htmlText = getString(R.string.m_premium_subscription_desc)
        // The terms string contains HTML markup and is parsed into styled text: API N and above
        // use HtmlCompat in legacy mode, older versions use the single-argument Html.fromHtml.
        binding.supscriptionTerm2.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlText)
            }
        return root
    }

    /**
     * The dialog is dismissed first and callbackOk runs only on OK; cancel just dismisses.
     * requireActivity throws IllegalStateException once detached, and that is caught and reported
     * so a late tap does not crash.
     */
    private fun showConfirmDialog(@StringRes titleRes: Int, @StringRes descrRes: Int, callbackOk: () -> Unit) {
        try {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(titleRes)
                .setMessage(descrRes)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.ok) { dialog, _ -> run {
                    dialog.dismiss()
                    callbackOk()
                } }
            builder.show()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().log("event_code_25045")
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden; a false isAvailable leaves the preloader showing, only true reveals the
        // buttons.
        showPreloader()
        getPremiumViewModel.isAvailable.observe(viewLifecycleOwner, {
            if (it) {
                hidePreloader()
            }
        })

        // While a purchase runs the buttons are hidden to block repeat taps; a false value reveals
        // them even if isAvailable never emitted true.
        getPremiumViewModel.isInProccess.observe(viewLifecycleOwner, {
            if (it) {
                showPreloader()
            } else {
                hidePreloader()
            }
        })


        // Trial is offered only when it is enabled and the yearly plan is selected
        val isShowTrial = getPremiumViewModel.isTrialEnabled.switchMap { enable ->
            getPremiumViewModel.checkedIdLiveData.map { checkedId -> enable && checkedId == R.id.year }
        }
        // switchMap re-subscribes to checkedIdLiveData whenever isTrialEnabled changes, so the
        // button follows both sources, e.g. enabled with week checked gives false and GONE.
        isShowTrial.observe(viewLifecycleOwner, {
            binding.getTrialButton.visibility = when (it) { true -> View.VISIBLE; false -> View.GONE}
        })

        val restorePurchase = getPremiumViewModel.isRestoreEnabled
        restorePurchase.observe(viewLifecycleOwner, Observer {
            binding.restorePurchaseButton.visibility = when (it) { true -> View.VISIBLE; false -> View.GONE}
        })

        // Mutable box shared by the observer and the dismiss listener: set when the dialog opens
        // so repeated true emissions do not stack dialogs, and cleared on dismiss so a later true
        // shows it again.
        val isPremiumDialogShownParam = Ref.BooleanRef()
        val isPremiumEnable = getPremiumViewModel.isPremiumEnable
        isPremiumEnable.observe(viewLifecycleOwner, Observer callback@{
            if (it) {
                if (isPremiumDialogShownParam.element == true) { return@callback }
                isPremiumDialogShownParam.element = true
                try {
                    AlertDialog.Builder(this.requireContext()).setTitle(R.string.congratulation)
                        .setMessage(R.string.you_have_premium)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            try {
                                // findNavController throws when no NavController is attached; the
                                // error is logged so the OK tap never crashes.
                                findNavController().navigateUp()
                            } catch (t: Throwable) {
                                Log.e(TAG, t.message ?: "")
                                t.printStackTrace()
                            }
                        }
                        .setOnDismissListener {
                        // Runs for OK as well as back or outside taps, because the OK handler also
                        // dismisses.
                        isPremiumDialogShownParam.element = false }.show()

                } catch (e: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().log("event_code_25045")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        })

        // Trial purchases pass page type 4, regular ones 3; an unmatched checkedId does nothing.
        // Both handlers read checkedId directly rather than the LiveData.
        binding.getTrialButton.setOnClickListener {
            when (getPremiumViewModel.checkedId) {
                R.id.week -> buy("podpiska_week", 4)
                R.id.mounth -> buy("podpiska_mounth", 4)
                R.id.year -> buy("podpiska_year", 4)
                else -> {}
            }
        }

        binding.restorePurchaseButton.setOnClickListener {
            // Confirmation comes first; save is only called after the user taps OK.
            showConfirmDialog(R.string.subscription_change_dialog_title, R.string.subscription_change_dialog_description) {
                var subscriptionName = ""
                // Maps to a period name, not to the product strings used by buy; any other id
                // leaves subscriptionName at its initial value.
                when (getPremiumViewModel.checkedId) {
                    R.id.mounth -> subscriptionName = "month"
                    R.id.week -> subscriptionName = "week"
                    R.id.year -> subscriptionName = "year"
                }
                getPremiumViewModel.save(subscriptionName)
            }
        }

        binding.getPremiumButton.setOnClickListener {
            when (getPremiumViewModel.checkedId) {
                R.id.week -> buy("podpiska_week", 3)
                R.id.mounth -> buy("podpiska_mounth", 3)
                R.id.year -> buy("podpiska_year", 3)
                else -> {}
            }
        }
    }

    /**
     * Hosted by the activity's fragment manager; position 1 gives Page2, 2 gives Page3, and every
     * other position, including 0, gives Page1.
     */
    inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                Page2Fragment()
            } else if (position == 2) {
                Page3Fragment()
            } else {
                Page1Fragment()
            }
        }
    }
}
