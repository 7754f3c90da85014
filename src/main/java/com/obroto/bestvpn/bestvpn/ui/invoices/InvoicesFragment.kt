/*
 * Shows the account's invoices as a scrolling list and reports load failures. Its collaborators
 * are injected in onAttach through the hosting MainActivity's component, so the fragment works
 * only inside that activity, and injection happens before onViewCreated reads viewModel.
 * onCreateView wires a vertical list to a new adapter, then onViewCreated observes the view
 * model's invoice LiveData and hands each successful body to that adapter.
 */
package com.obroto.bestvpn.bestvpn.ui.invoices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentInvoiceListBinding
import com.obroto.bestvpn.bestvpn.repositories.ApiEmptyResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiErrorResponse
import com.obroto.bestvpn.bestvpn.repositories.ApiSuccessResponse
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface

import javax.inject.Inject

class InvoicesFragment : Fragment(), InvoicesRecyclerViewAdapter.OnItemClickListener {

    @Inject lateinit var billingService: BillingServiceInterface
    @Inject lateinit var logService: LogService
    @Inject lateinit var viewModel: InvoicesViewModel
    @Inject lateinit var vpnService: VPNServiceInterface

    private lateinit var binding: FragmentInvoiceListBinding
    private lateinit var listAdapter: InvoicesRecyclerViewAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        this.binding = FragmentInvoiceListBinding.inflate(inflater, container, false)
        val view = binding.root

        // Set up the list
        val recyclerView = binding.invoicesList
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The fragment itself is the click listener, so row taps call onItemClick with the
            // invoice id.
            listAdapter = InvoicesRecyclerViewAdapter(this@InvoicesFragment)
            adapter = listAdapter
        }

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment lives on; a recreated view subscribes again and receives the latest
        // value.
        viewModel.invoices.observe(viewLifecycleOwner) { response ->
            if (response is ApiSuccessResponse) {
                requireActivity().runOnUiThread { listAdapter.setValues(response.body) }
            } else if (response is ApiEmptyResponse) {
                // Nothing to show for an empty response
            } else if (response is ApiErrorResponse) {
                // Anchored to the fragment's root view; since setValues is not called, the list
                // keeps whatever it showed before.
                Snackbar
                    .make(view, "Error loading invoices", Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }


    override fun onItemClick(id: Long) {}

}
