/*
 * Runs the premium purchase screen: it fills the layout, shows the subscription terms as HTML,
 * then binds LiveData from the injected view model to the views. A progress bar stands in for the
 * purchase buttons until billing reports it is available, and again while a process runs. Premium
 * state toggles the trial button and opens a congratulation dialog that navigates back. The
 * buttons turn the view model's `checkedId` into a product or period name and pass it to `buy` or
 * `save`. Both injected fields are filled in `onAttach`, so they exist before any view callback
 * reads them.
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
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentGetPremiumV2Binding
import com.obroto.bestvpn.bestvpn.services.LogService
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class GetPremiumV2Fragment : Fragment() {

    /**
     * Pager adapter for the three premium feature pages.
     */

    inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {


        /**
         * Matches `createFragment`, which covers positions 0 to 2.
         */
        override fun getItemCount(): Int = 3

        /**
         * Position 1 gives `Page2Fragment` and 2 gives `Page3Fragment`. Any other value, including
         * 0, falls through to `Page1Fragment`.
         */
        override fun createFragment(position: Int): Fragment {

            if (position == 1) {
                return Page2Fragment()
            }

            if (position == 2) {
                return Page3Fragment()
            }
            else {
                return Page1Fragment()
            }
        }
    }


    private val TAG = "GetPremiumFragment"

    @Inject
    lateinit var logService: LogService

    @Inject
    lateinit var getPremiumViewModel: GetPremiumViewModel
    private lateinit var binding: FragmentGetPremiumV2Binding

    /**
     * The cast throws `ClassCastException` when the host activity is not `MainActivity`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing `false` leaves the root unattached, because the fragment manager adds it to the
        // container itself.
        binding = FragmentGetPremiumV2Binding.inflate(inflater, container, false)

        ScreenSlidePagerAdapter(requireActivity())

        // API 24 and above use `HtmlCompat` with legacy mode, and older versions use the
        // single-argument `Html.fromHtml`.
        binding.supscriptionTerm2.text =

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(getString(R.string.m_premium_subscription_desc), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(getString(R.string.m_premium_subscription_desc))
                }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The buttons stay hidden until `isAvailable` emits true or `isInProccess` emits false.
        showPreloader()


        // A false value leaves the spinner state unchanged.
        getPremiumViewModel.isAvailable.observe(viewLifecycleOwner){avaliable ->
            if(avaliable){
                hidePreloader()
            }

        }

        // Shares the spinner with the observer above, so whichever emits last sets what is shown.
        getPremiumViewModel.isInProccess.observe(viewLifecycleOwner) { inProccess ->
            if(inProccess){
                showPreloader()
            }else{
                hidePreloader()
            }
        }

        // The trial button is visible only while `isPremiumEnable` is true.
        getPremiumViewModel.isPremiumEnable.observe(viewLifecycleOwner) { isEnable ->
            if (!isEnable){
                binding.getTrialButton.visibility = View.GONE
            }else{
                binding.getTrialButton.visibility = View.VISIBLE
            }
        }


        // Prevents the congratulation dialog from being shown twice at the same time
        var premiumDialogShown = Ref.BooleanRef()
        // This is a second observer on the same LiveData, and both run on each change. The flag is
        // a local created in each `onViewCreated`, so it resets when the view is recreated.
        getPremiumViewModel.isPremiumEnable.observe(viewLifecycleOwner) { isEnable ->
            if(isEnable){
                try {
                    if (premiumDialogShown.element){
                        return@observe
                    }
                    premiumDialogShown.element = true

                    // `requireContext` throws `IllegalStateException` once the fragment is
                    // detached, and the catch below handles that.
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())

                    alertDialogBuilder.setTitle(R.string.congratulation)
                    alertDialogBuilder.setMessage(R.string.you_have_premium)
                    alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, which ->
                        dialog.dismiss()


                        try {
                            // `findNavController` can throw when no nav host is found. The
                            // throwable is only logged, so the dialog still closes.
                            NavHostFragment.findNavController(this@GetPremiumV2Fragment).navigateUp()
                        }catch (th:Throwable){
                            Log.e(TAG, th.message ?: "")
                            th.printStackTrace()

                        }
                    }

                    // Runs on every way the dialog closes (OK, back or an outside tap), so a later
                    // true emission can show the dialog again.
                    alertDialogBuilder.setOnDismissListener {
                        premiumDialogShown.element = false
                    }
                    alertDialogBuilder.show()
                } catch (ex: IllegalStateException) {
                    FirebaseCrashlytics.getInstance().log("event_code_25045")
                    // Reported as a non-fatal exception, so the screen keeps running.
                    FirebaseCrashlytics.getInstance().recordException(ex)

                    ex.printStackTrace()
                }
            }
        }

        binding.restorePurchaseButton.setOnClickListener {
            showConfirmDialog(R.string.subscription_change_dialog_title, R.string.subscription_change_dialog_description) {
                // An unmatched id gives an empty string, which is still passed to `save`.
                val period = when (getPremiumViewModel.checkedId) {
                    R.id.mounth ->
                        "month"

                    R.id.week ->
                        "week"

                    R.id.year ->
                        "year"

                    else -> ""
                }
                getPremiumViewModel.save(period)
            }
        }

        binding.getPremiumButton.setOnClickListener {

            // For example, `R.id.year` gives `"podpiska_year"` and then `buy(name, 1)`. An
            // unmatched id returns without buying.
            val name =  when(getPremiumViewModel.checkedId) {
                R.id.week ->
                    "podpiska_week"

                R.id.mounth ->
                    "podpiska_mounth"

                R.id.year ->
                    "podpiska_year"

                else -> return@setOnClickListener
            }
            buy(name, 1)
        }

        binding.getTrialButton.setOnClickListener {
            val name =  when(getPremiumViewModel.checkedId) {
                R.id.week ->
                    "podpiska_week"

                R.id.mounth ->
                    "podpiska_mounth"

                R.id.year ->
                    "podpiska_year"

                else -> return@setOnClickListener
            }
            // Uses the same id-to-name mapping as the premium button, but with page type 2.
            buy(name, 2)
        }
    }

    /**
     * `requireActivity` throws once the fragment is detached, and the activity is handed to the
     * view model's `buy`.
     */
    private fun buy(name: String, pageType : Int) {
        getPremiumViewModel.buy(name , requireActivity(), pageType)
    }

    /**
     * This is the mirror of `showPreloader`, and the two always switch the same three views.
     */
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

    /**
     * `callbackOk` runs only from the positive button. Cancel just dismisses the dialog.
     */
    private fun showConfirmDialog(title:Int, descr: Int, callbackOk : () -> Unit){
        try {

            val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            alertDialogBuilder.setTitle(title)
            alertDialogBuilder.setMessage(descr)
            alertDialogBuilder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
            alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()

                callbackOk()
            }
            alertDialogBuilder.show()
        }
        catch (ex: IllegalStateException){
            // Uses the same log tag as the congratulation dialog's failure path.
            FirebaseCrashlytics.getInstance().log("event_code_25045")
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }

    }

}
