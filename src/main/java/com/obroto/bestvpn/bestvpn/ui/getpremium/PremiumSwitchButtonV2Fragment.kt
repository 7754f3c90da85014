/*
 * Shows the subscription plan picker for the premium screen: a radio group of week, month and year
 * plans whose checked id is pushed into GetPremiumViewModel. With BillingServiceRussia, prices
 * come from the view model's subscriptionsV2, and the loader stays until a successful response
 * arrives. Other billing services hide the discount block and the loader at once. The view model's
 * premiumPeriod preselects a plan until the user taps a plan row. viewModel and billingService are
 * injected in onAttach, which must run before onCreateView reads them.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentPremiumSwitchButtonV2Binding
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia

class PremiumSwitchButtonV2Fragment : Fragment() {

    private val TAG = "PremiumSwitchButtonV2Fragment"
    /**
     * Set when the user taps a plan row, after which premiumPeriod values no longer move the
     * selection; cleared again on each attach.
     */
    private var isUserChanged = false

    lateinit var viewModel: GetPremiumViewModel
    lateinit var billingService: BillingServiceInterface

    private lateinit var binding: FragmentPremiumSwitchButtonV2Binding
    private lateinit var radioGroup: RadioGroup

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The flag is cleared so a reattached fragment accepts the view model's period again.
        isUserChanged = false
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentPremiumSwitchButtonV2Binding.inflate(inflater, container, false)

        radioGroup = binding.premiumSwicthLayout.findViewById(R.id.customSwitch)

        // The loader covers the prices until they are filled in; only the branch below decides
        // when it goes.
        showLoading()

        if (billingService is BillingServiceRussia){
            val btnWeek = radioGroup.findViewById<RadioButton>(R.id.week)
            var btnMonth = radioGroup.findViewById<RadioButton>(R.id.mounth)
            val btnYear = radioGroup.findViewById<RadioButton>(R.id.year)

            // Only an ApiSuccessResponse fills the prices and hides the loader, so any other
            // result leaves the loader showing. Items whose id is not week, month or year are
            // skipped.
            viewModel.subscriptionsV2.observe(
                viewLifecycleOwner,
                Observer { result ->
                    if (result is ApiSuccessResponse) {

                        for (item in result.body.items) {
                            when (item.id) {
                                "week" -> {
                                    // The %d pattern needs an integral price, e.g. 299 becomes
                                    // 299₽; a non-integral value would throw at format time.
                                    binding.price1.text = String.format("%d₽", item.price)
                                    binding.priceDescription1.text = String.format(
                                        getString(R.string.d_week),
                                        item.period_price
                                    )

                                    btnWeek.text = getString(
                                        R.string.premium_button_text,
                                        String.format("%d₽", item.price),
                                        getString(R.string.premium_week)
                                    )
                                }
                                "month" -> {
                                    binding.price2.text = String.format("%d₽", item.price)
                                    binding.priceDescription2.text = String.format(
                                        getString(R.string.d_month),
                                        item.period_price
                                    )
                                    btnMonth.text = getString(
                                        R.string.premium_button_text,
                                        String.format("%d₽", item.price),
                                        getString(R.string.premium_month)
                                    )
                                }
                                "year" -> {
                                    // The year row's price3 shows the full price, but its button
                                    // shows period_price with the month label, so it reads as a
                                    // monthly rate.
                                    binding.price3.text = String.format("%d₽", item.price)
                                    binding.priceDescription3.text = String.format(
                                        getString(R.string.d_month),
                                        item.period_price
                                    )
                                    btnYear.text = getString(
                                        R.string.premium_button_text,
                                        String.format("%d₽", item.period_price),
                                        getString(R.string.premium_month)
                                    )
                                }
                            }
                        }

                        hideLoading()
                    }
                }
            )

        }else{
            // No prices are loaded on this path, so the discount block is hidden and the content
            // shown at once.
            binding.discountContainer.visibility = View.GONE
            hideLoading()
        }


        viewModel.premiumPeriod.observe(
            viewLifecycleOwner,
            Observer { period ->

                Log.d(TAG, String.format("viewModel.premiumPeriod.observe %s", period))
                // After any user tap this guard ignores the period; a period other than week,
                // month or year leaves the selection unchanged.
                if (!isUserChanged) {
                    // LiveData delivers only once the view is started, after the listener below is
                    // set, so check() here also stores the plan in the view model.
                    when (period) {
                        "week" -> {
                            radioGroup.check(R.id.week)
                        }
                        "month" -> {
                            radioGroup.check(R.id.mounth)
                        }
                        "year" -> {
                            radioGroup.check(R.id.year)
                        }

                    }
                }

            }
        )

        binding.subscriptionDesc1.setOnClickListener{

            // The flag is set before check() so that later premiumPeriod values cannot override
            // this choice.
            isUserChanged = true
            radioGroup.check(R.id.week)
        }

        binding.subscriptionDesc2.setOnClickListener {

            isUserChanged = true
            radioGroup.check(R.id.mounth)
        }
        binding.subscriptionDesc3.setOnClickListener{

            isUserChanged = true
            radioGroup.check(R.id.year)
        }

        // The chosen plan goes to the view model, whose checkedId the buy, restore and save buttons read.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.checkedId = checkedId
            // Setting value requires the main thread, which holds here because the listener runs
            // on the UI thread.
            viewModel.checkedIdLiveData.value = checkedId
        }

        return binding.root
    }

    fun hideLoading() {

        // Loading and content swap places: hideLoading shows the content container and hides
        // progressBar4, and showLoading does the reverse.
        binding.progressHideContainer.visibility = View.VISIBLE
        binding.progressBar4.visibility = View.GONE
    }

    fun showLoading() {

        binding.progressHideContainer.visibility = View.GONE
        binding.progressBar4.visibility = View.VISIBLE
    }



}
