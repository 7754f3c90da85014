/*
 * Shows an active connection's location, elapsed time, traffic counts and a native ad, each fed by
 * LiveData from an injected ConnectInfoViewModel. onAttach injects the view model through the
 * activity component, so the host must be MainActivity. onViewCreated then starts the ad load and
 * registers observers tied to the view lifecycle. The disconnect button asks the view model to
 * disconnect and pops back to the previous screen.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.Snackbar
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentConnectInfoBinding
import com.obroto.bestvpn.bestvpn.repositories.Status
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView

class ConnectInfoFragment : Fragment() {
    lateinit var viewModel: ConnectInfoViewModel
    private lateinit var binding: FragmentConnectInfoBinding

    private val TAG = "ConnectInfoFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConnectInfoBinding.inflate(inflater, container, false)
        // Glide is tied to this fragment's lifecycle, and it must exist before the location
        // observer fires in onViewCreated.
        requestBuilder = Glide.with(this)
        return binding.root
    }

    /**
     * Injection runs before onCreateView and onViewCreated, so viewModel is set before observers
     * are registered; the cast throws if the host activity is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }


    private lateinit var requestBuilder: RequestManager


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myTemplate: TemplateView = binding.myTemplate
        viewModel.initAd(requireActivity(), binding.adContainer, myTemplate)
        // A null or false value counts as not shown, so the loader placeholder stays visible until
        // the view model reports true.
        viewModel.isAdsShow.observe(viewLifecycleOwner, Observer { isShow ->
            if (isShow != null && isShow) {
                binding.adContainer.visibility = View.VISIBLE
                binding.adLoader.visibility = View.GONE
            } else {
                binding.adContainer.visibility = View.GONE
                binding.adLoader.visibility = View.VISIBLE
            }
        })


        viewModel.curLocation
            .observe(viewLifecycleOwner, Observer { resource ->
                if (resource.status == Status.ERROR) {
                    Snackbar.make(view, "Error loading locations", Snackbar.LENGTH_LONG).show()
                }
                // Data is applied even when the status is ERROR, so a location delivered alongside
                // an error still updates the title and icon.
                if (resource.data != null) {
                    binding.locationTitle.text = resource.data.name
                    if (resource.data.imageUrl != null && resource.data.imageUrl != "") {
                        requestBuilder.load(resource.data.imageUrl).into(binding.locationIcon)
                    } else {
                        // No image for this location: fall back to the globe icon
                        binding.locationIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireActivity(), R.drawable.ic_globe)
                        )
                    }
                }
            })

        viewModel.connectDuration.observe(viewLifecycleOwner, Observer { duration ->
            if (duration != null) {
                binding.connectDurationText.text = formateTime(duration)
            } else {
                binding.connectDurationText.text = getString(R.string.connect_duration_mask)
            }
        })
        // Null counts fall back to zero; inBytes fills the download label and outBytes the upload
        // label.
        viewModel.connectBytes.observe(viewLifecycleOwner, Observer { bytes ->
            if (bytes != null) {
                binding.dataDownload.text = formatBytes(bytes.inBytes)
                binding.dataUpload.text = formatBytes(bytes.outBytes)
            } else {
                binding.dataDownload.text = "0 B"
                binding.dataUpload.text = "0 B"
            }
        })

        binding.disconnectButton.setOnClickListener {
            // If disconnect throws, popBackStack is skipped and the error is only logged, so the
            // screen stays open.
            try {
                viewModel.disconnect(requireActivity())
                findNavController().popBackStack()
            } catch (e: Throwable) {
                Log.e(TAG, e.message ?: "")
                e.printStackTrace()
            }
        }
    }


    /**
     * Formatter picks a short unit such as kB or MB for the byte count, and requireActivity means
     * this only works while the fragment is attached.
     */
    fun formatBytes(bytes: Long): String {
        return Formatter.formatShortFileSize(requireActivity(), bytes)
    }

    /**
     * Truncates to whole seconds and omits leading zero units, though seconds always appear. For
     * example, 3723500 ms gives 3723 s, which splits into 1 h, 2 m and 3 s, so the result is "1h
     * 2m 3s". 59999 ms gives "59s", and 3600000 gives "1h 0m 0s" because minutes print whenever
     * hours are positive.
     */
    fun formateTime(milliSeconds: Long): String {
        var seconds = milliSeconds / 1000
        val hours = seconds / 3600
        seconds -= hours * 3600
        val minutes = seconds / 60
        seconds -= minutes * 60

        var result = ""
        if (hours > 0) {
            result = "${hours}h "
        }
        if (hours > 0 || minutes > 0) {
            result = "${result}${minutes}m "
        }

        result = "${result}${seconds}s"
        return result
    }
}
