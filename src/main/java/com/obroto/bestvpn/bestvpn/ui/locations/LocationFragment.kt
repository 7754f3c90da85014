/*
 * Lists VPN locations in a RecyclerView and connects to the one the user taps. Injected services
 * and the view model supply location data, the current selection and premium status through
 * LiveData observers. Those observers refresh the adapter and the premium button's visibility. A
 * tap stores the chosen id, starts a VPN connection through the host MainActivity and navigates
 * back up.
 */
package com.obroto.bestvpn.bestvpn.ui.locations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentLocationListBinding
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.utils.AppFlavors

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationFragment : Fragment(), LocationRecyclerViewAdapter.OnItemClickListener {
    private lateinit var binding: FragmentLocationListBinding
    private lateinit var listAdapter: LocationRecyclerViewAdapter


    /**
     * These four are injected in onAttach through MainActivity's component, which runs before
     * onCreateView and onViewCreated use them.
     */
    lateinit var logService: LogService
    lateinit var billingService: BillingServiceInterface

    lateinit var viewModel: LocationsViewModel
    lateinit var vpnService: VPNServiceInterface

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationListBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Set the adapter
        with(binding.locationsList) {

            layoutManager = LinearLayoutManager(context)
            // Inside `with`, `this` is the RecyclerView, so Glide is scoped to that view, while
            // clicks go to this fragment.
            listAdapter =
                LocationRecyclerViewAdapter(this@LocationFragment, Glide.with(this))
            adapter = listAdapter
        }

        return root

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)

    }

    override fun onItemClick(id: Int) {
        // Launched on the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.setCurrentLocationId(id)
            // The connect calls and navigation run only after the new id has been stored and a 150
            // ms pause.
            delay(150)
            val currentActivity = requireActivity() as MainActivity?
            if (currentActivity != null) {


                // initConnect is called before connect, and both run before the screen is left.
                vpnService.initConnect()

                vpnService.connect(currentActivity);
            }
            val navController = findNavController()
            navController.navigateUp()


        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.goPremiumButton.setOnClickListener { v ->
            val mainActivity = requireActivity() as MainActivity
            mainActivity.goToPremium()
        }

        viewModel.currentLocationId.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                // The observed id is converted with toInt before being passed to the adapter.
                listAdapter.setSelectedId(it.toInt())
            }
        }

        viewModel.locations.observe(viewLifecycleOwner) {
            if (it.status == com.obroto.bestvpn.bestvpn.repositories.Status.ERROR) {
                // The error Snackbar does not stop the list update below when data is also
                // present.
                Snackbar.make(view, "Error loading locations", Snackbar.LENGTH_LONG).show()
            }
            if (it.status == com.obroto.bestvpn.bestvpn.repositories.Status.LOADING) {

            }
            if (it.data != null) {
                requireActivity().runOnUiThread {
                    // Drops the entry with id 1, so for ids [1, 2, 3] only 2 and 3 are shown.
                    listAdapter.setValues(it.data.filter { i -> i.id != 1 })
                }

            }
        }

        // Hides the button at once for flavors that disable purchasing, before any premium value
        // arrives.
        if (AppFlavors.buyPremiumDisables())
        {
            binding.goPremiumButton.visibility=View.GONE
        }


        viewModel.isPremium.observe(viewLifecycleOwner) {

            // Null counts as not premium: the button shows only when the user is not premium and
            // the flavor allows buying.
            if (it == true) binding.goPremiumButton.visibility = View.GONE
            else if (!AppFlavors.buyPremiumDisables()) binding.goPremiumButton.visibility = View.VISIBLE
            else binding.goPremiumButton.visibility = View.GONE

        }


    }


}
