/*
 * Shows the device's subscription state and lets the user change the plan period, cancel the
 * subscription, or open the invoices screen. When the view is created, it observes the view
 * model's premium state, and success results fill the status, expiry, payment and change-notice
 * fields. Save and cancel both go through one confirmation dialog, whose OK callback launches the
 * view model call on the IO dispatcher in the injected coroutine scope. The view models, scope and
 * log service are lateinit fields filled in onAttach, so nothing may touch them before then.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope as x_2
import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentSubscriptionBinding
import com.obroto.bestvpn.bestvpn.entities.DevicePremiumStateResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiEmptyResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiErrorResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionFragment : Fragment() {

    lateinit var viewModel: SubscriptionViewModel
    /**
     * Only its checkedId is read here, so the period chosen on the premium screen's radio group
     * decides what save sends.
     */
    lateinit var getPremiumViewModel: GetPremiumViewModel
    private lateinit var binding: FragmentSubscriptionBinding
    /**
     * Injected LifecycleCoroutineScope under the x_2 alias; launchWhenStarted holds the launched
     * block until its owner reaches STARTED.
     */
    lateinit var coroutineScope: x_2
    lateinit var logService: LogService

    /**
     * Routes each emitted result by its subtype: success updates the views on the UI thread, error
     * shows a long Snackbar anchored to the given view, and an empty result changes nothing.
     */
    private fun onPremiumStateResult(view: View, premiumStateResponse: ApiResponse<DevicePremiumStateResponse>) {
        when(premiumStateResponse) {
            is ApiSuccessResponse -> {
                requireActivity().runOnUiThread {
                    applyPremiumState(premiumStateResponse)
                }
            }
            is ApiEmptyResponse -> {

            }
            is ApiErrorResponse -> {
                Snackbar.make(view,"Error loading subscription state", Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Only called from the success branch, so the cast below always matches; it also hides the
     * progress bar before filling the fields.
     */
    private fun applyPremiumState(premiumStateResponse: ApiResponse<DevicePremiumStateResponse>) {
        binding.progressBar.visibility = View.GONE
        val data = (premiumStateResponse as ApiSuccessResponse<DevicePremiumStateResponse>).body

        // Only "premium_trial" and "premium" map to status strings; any other premium_type blanks
        // the status text.
        if (data.premium_type == "premium_trial") {
            binding.subscriptionStatus.setText(R.string.subscription_status_trial)
        } else if (data.premium_type == "premium") {
            binding.subscriptionStatus.setText(R.string.subscription_status_premium)
        } else {
            binding.subscriptionStatus.text = ""
        }

        // Pattern gives a four-digit year, month and day, then 24-hour hours and minutes, with the
        // default locale and time zone.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        binding.subscriptionExpire.text = dateFormatter.format(data.premium_expire)

        // A canceled subscription shows a fixed cancellation text instead of the next payment
        // date, which otherwise equals the expiry time.
        if (data.is_canceled) {
            binding.subscriptionPayDate.text = "Подписка отменена"
        } else {
            binding.subscriptionPayDate.text = dateFormatter.format(data.premium_expire)
        }
        binding.subscriptionChangeNotice.text = getString(R.string.subscription_change_notice, dateFormatter.format(data.premium_expire))
    }

    /**
     * Injection must happen here because the lifecycle runs onAttach before onViewCreated, which
     * reads the lateinit view models.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as MainActivity).activityComponent.inject( this )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.premiumState.observe(viewLifecycleOwner) { response ->
            onPremiumStateResult(view, response)
        }

        binding.subscriptionSave.setOnClickListener {
            // The period is mapped only after OK is pressed; for example, a checkedId of R.id.year
            // sends "year" to save.
            showConfirmDialog(R.string.subscription_change_dialog_title, R.string.subscription_change_dialog_description) {
                // Map the selected plan to the period name expected by the backend
                val period = when(getPremiumViewModel.checkedId) {
                    R.id.week -> "week"
                    R.id.mounth -> "month"
                    R.id.year -> "year"
                    else -> ""
                }
                coroutineScope.launchWhenStarted {
                    withContext(Dispatchers.IO){
                        // save and cancel run inside withContext(Dispatchers.IO), so they stay off
                        // the main thread.
                        viewModel.save(period)
                    }
                }
            }
        }

        binding.subscriptionCancel.setOnClickListener {
            showConfirmDialog(R.string.subscription_cancel_dialog_title, R.string.subscription_cancel_dialog_description) {
                coroutineScope.launchWhenStarted {
                    withContext(Dispatchers.IO){
                        viewModel.cancel()
                    }
                }
            }
        }

        binding.subscriptionInvoices.setOnClickListener {
            try {
                // NavController throws IllegalArgumentException when the action is not reachable
                // from the current destination; the failure is logged to analytics and Crashlytics
                // instead of crashing.
                findNavController().navigate( R.id.action_nav_subscription_to_nav_invoices, null, null, null )
            } catch (ex: IllegalArgumentException) {
                val params = Bundle()
                params.putString("message", ex.message)
                logService.analyticLog("navigate_to_nav_invoices_failed", params)
                ex.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25052")
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached; that case is
     * recorded and no dialog appears.
     */
    private fun showConfirmDialog(title: Int, descr: Int, callbackOk: () -> Unit){
        try {
            val builder = AlertDialog.Builder( requireActivity() )
            builder.setTitle( title )
            builder.setMessage( descr )
            builder.setNegativeButton( R.string.cancel ){ dialog , _ -> dialog.dismiss()}
            // callbackOk runs only on the positive button, after dismissing the dialog; the
            // negative button just dismisses it.
            builder.setPositiveButton( R.string.ok ){ dialog, _ ->
                dialog.dismiss()
                callbackOk()
            }
            builder.show()
        } catch ( ex: IllegalStateException ) {
            FirebaseCrashlytics.getInstance().log("event_code_25045")
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }
}
