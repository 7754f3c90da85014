/*
 * Shows three subscription options (week, month, year) as a radio group and keeps their
 * highlighting in step with the view model. When the injected billing service is the Russia
 * variant, a spinner stays up until the view model's subscriptionsV2 success response fills in
 * ruble prices and button labels; any other billing service hides the spinner at once. The view
 * model's premiumPeriod preselects an option until the user taps a row, and every change of the
 * checked id recolors the rows and is written back to the view model. onAttach must inject
 * billingService and viewModel before onCreateView reads them.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentPremiumSwitchButtonBinding
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceRussia

class PremiumSwitchButtonFragment : Fragment() {
    /**
     * Set by the injection in onAttach; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingService: BillingServiceInterface

    private val TAG = "PremiumSwitchButtonFragment"
    /**
     * Reset in onAttach, so a fragment attached again lets premiumPeriod preselect an option
     * again.
     */
    private var isUserChanged = false  // Flag to track if user manually changed selection
    lateinit var viewModel: GetPremiumViewModel
    private lateinit var binding: FragmentPremiumSwitchButtonBinding

    private lateinit var radioGroup: RadioGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumSwitchButtonBinding.inflate(inflater, container, false)

        radioGroup = binding.premiumSwicthLayout.findViewById(R.id.customSwitch)


        // Only hideLoading removes the spinner, so on the Russia path a response that is not
        // ApiSuccessResponse leaves it showing.
        showLoading()
        if (billingService is BillingServiceRussia) {
            val option1 = radioGroup.findViewById<RadioButton>(R.id.week)
            val option2 = radioGroup.findViewById<RadioButton>(R.id.mounth)
            val option3 = radioGroup.findViewById<RadioButton>(R.id.year)

            viewModel.subscriptionsV2.observe(viewLifecycleOwner) { event ->
                event.let {
                    when (it) {
                        is ApiSuccessResponse -> {
                            // Items are matched by id string, so for example an item with id
                            // "month" and price 299 sets price2 to "299₽" and labels the second
                            // button.
                            it.body.items.forEach {
                                var text: String? = null
                                val button = when (it.id) {
                                    "week" -> {
                                        binding.price1.text = "%d₽".format(it.price)
                                        text = getString(
                                            R.string.premium_button_text,
                                            "%d₽".format(it.price),
                                            getString(R.string.premium_week)
                                        )
                                        option1
                                    }
                                    "month" -> {
                                        binding.price2.text = "%d₽".format(it.price)

                                        text = getString(
                                            R.string.premium_button_text,
                                            "%d₽".format(it.price),
                                            getString(R.string.premium_month)
                                        )
                                        option2
                                    }
                                    "year" -> {
                                        // price3 keeps the full yearly price while the button
                                        // below shows period_price.
                                        binding.price3.text = "%d₽".format(it.price)

                                        // The yearly option shows its per-month price on the button
                                        text = getString(
                                            R.string.premium_button_text,
                                            "%d₽".format(it.period_price),
                                            getString(R.string.premium_month)
                                        )
                                        option3
                                    }
                                    else -> {
                                        null
                                    }
                                }
                                // Items with any other id give a null button, so the safe call
                                // leaves every button unchanged.
                                button?.text = text
                            }
                            // Runs after the loop, so an empty items list still hides the spinner.
                            hideLoading()
                        }
                        else -> {}
                    }
                }
            }
        } else {
            hideLoading()
        }

        // LiveData delivers the current value once the view lifecycle starts, which is after the
        // checked-change listener below is registered, so a preselection also recolors the rows
        // and writes back to the view model.
        viewModel.premiumPeriod.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "viewModel.premiumPeriod.observe %s".format(it))
            if (isUserChanged) { // Keep the user's own selection
                return@Observer
            }
            // Any other period string leaves the current check unchanged.
            when (it) {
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
        })


        // Listeners
        binding.subscriptionDesc1.setOnClickListener {
            // The flag is set before checking, so later premiumPeriod emissions no longer override
            // the tapped row.
            isUserChanged = true
            radioGroup.check(R.id.week)
        }

        binding.subscriptionDesc2.setOnClickListener {
            isUserChanged = true
            radioGroup.check(R.id.mounth)
        }

        binding.subscriptionDesc3.setOnClickListener {
            isUserChanged = true
            radioGroup.check(R.id.year)
        }

        // Colors are resolved once per view creation and captured by the listener below.
        val transparentColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteTransporent)
        val mainTextColor = ContextCompat.getColor(requireContext(), R.color.colorMainText)

        // Resets all nine text views first, so exactly one row ends up highlighted whichever
        // option was checked before.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->


            // Reset all colors to default
            binding.header1.setTextColor(transparentColor)
            binding.header2.setTextColor(transparentColor)
            binding.header3.setTextColor(transparentColor)

            binding.description1.setTextColor(transparentColor)
            binding.description2.setTextColor(transparentColor)
            binding.description3.setTextColor(transparentColor)

            binding.price1.setTextColor(transparentColor)
            binding.price2.setTextColor(transparentColor)
            binding.price3.setTextColor(transparentColor)


            // Assign mainTextColor to the selected TextViews
            val pixColor = when (checkedId) {
                R.id.week -> {
                    binding.header1.setTextColor(mainTextColor)
                    binding.description1.setTextColor(mainTextColor)
                    binding.price1
                }
                R.id.mounth -> {
                    binding.header2.setTextColor(mainTextColor)
                    binding.description2.setTextColor(mainTextColor)
                    binding.price2
                }
                else -> {
                    binding.header3.setTextColor(mainTextColor)
                    binding.description3.setTextColor(mainTextColor)
                    binding.price3
                }
            }
            // The price view chosen by the when expression gets the highlight as well.
            pixColor.setTextColor(mainTextColor)

            // Both the plain field and the LiveData are updated; assigning value is done directly
            // because the listener runs on the main thread.
            viewModel.checkedId = checkedId
            viewModel.checkedIdLiveData.value = checkedId
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isUserChanged = false
        (activity as MainActivity).activityComponent.inject(this)
    }

    fun hideLoading() {
        // Both helpers touch binding, so they only work after onCreateView has inflated it.
        binding.progressHideContainer.visibility = View.VISIBLE
        binding.progressBar4.visibility = View.GONE
    }

    fun showLoading() {
        // The mirror of hideLoading: the content container is removed and the spinner shown.
        binding.progressHideContainer.visibility = View.GONE
        binding.progressBar4.visibility = View.VISIBLE
    }
}
