/*
 * Drives the screen shown while the VPN is connected. Every value comes from an injected
 * HomeViewModel whose LiveData is observed with the view lifecycle. It shows the ad container,
 * session duration and transfer rates, and routes button taps back to the view model. When the
 * view is created, it also reads and clears a pending connect-limit state held by MainActivity.
 * Injection in onAttach must happen before onCreateView, because onCreateView uses the view model
 * immediately.
 */
package com.obroto.bestvpn.bestvpn.ui.homeconnected

import android.app.ActionBar
import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentHomeConnectedBinding
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.obroto.bestvpn.bestvpn.ui.home.HomeViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HomeConnectedFragment : Fragment() {
    /**
     * Set by the activity component in onAttach, so it is initialised before any view callback
     * reads it.
     */
    lateinit var viewModel: HomeViewModel
    private lateinit var binding: FragmentHomeConnectedBinding
    /**
     * Depends on requireActivity(), so it must only run while the fragment is attached.
     */
    private fun formatBytes(bytes: Long): String {
        return Formatter.formatShortFileSize(requireActivity(), bytes)
    }

    /**
     * Null and false are both treated as hidden. INVISIBLE keeps the container's layout space, so
     * the surrounding views do not shift.
     */
    private fun updateAdVisibility(isVisible: Boolean?) {
        binding.adContainer.visibility =
            if (isVisible == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
    override fun onDestroyView() {
        if (viewModel != null) {
            viewModel.destroyView()
        }
        super.onDestroyView()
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
        binding = FragmentHomeConnectedBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val actionBar: ActionBar? = requireActivity().actionBar

        viewModel.setNavController(NavHostFragment.findNavController(this))

        val adView = binding.myTemplate

        val containerAd = binding.adContainer
        viewModel.apply {
            initAd(requireActivity(), containerAd, adView)
        }

        // switchMap subscribes to isAdsShow again whenever isPremium changes. With isAdsShow=true,
        // the ad shows when isPremium=false and hides when it is true.
        viewModel.isPremium.switchMap { isPremium ->
            viewModel.isAdsShow.map { isAdsShow -> isAdsShow && !isPremium }
        }.observe(
            viewLifecycleOwner,
            { isAdShow: Boolean? ->
                updateAdVisibility(isAdShow)
            }
        )


        val connectDuration = viewModel.connectDuration
        connectDuration.observe(viewLifecycleOwner, { time: Long? ->
            time?.let {
                // Splits the milliseconds by integer division. For example, 3,725,000 ms gives 1
                // h, then 125,000 ms remaining gives 2 min, then 5,000 ms gives 5 s, shown as
                // "01:02:05". Values of 100 hours or more print extra digits.
                val hours = time / (1000 * 60 * 60)
                val minutes = (time - hours * (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (time - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000
                binding.connectionDurationText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        })

        val _connectBytes = viewModel.connectBytes
        _connectBytes.observe(viewLifecycleOwner, { item: VPNServiceInterface.ConnectBytes? ->
            item?.let {
                // inDiff and outDiff are shown as per-second rates.
                binding.connectionInSpeed.text = String.format(
                    "▼ %s/s",
                    formatBytes(item.inDiff)
                )
                binding.connectionOutSpeed.text = String.format(
                    "▲ %s/s",
                    formatBytes(item.outDiff)
                )
            }
        })

        // Reads and clears the state under the view model's lock, so holders of the same lock
        // cannot act on a stale value. "need_extend" is cleared and triggers an extension,
        // "exceded" is only cleared, and any other value is left as is.
        synchronized(viewModel.syncForConnectExtender) {
            (requireActivity() as MainActivity).getConnectLimitState().let {
                if (it == "need_extend") {
                    (requireActivity() as MainActivity).setConnectLimitState("")
                    viewModel.extendVPNConnect(requireActivity())
                } else if (it == "exceded") {
                    (requireActivity() as MainActivity).setConnectLimitState("")
                }
            }
        } // synchronized


        val onConnectClick: (View) -> Unit = { view ->
            try {
                // Only the disconnected state starts a connection. Any other state, including a
                // null value, disconnects.
                if ((requireActivity() as MainActivity).getConnectStateForViews().value == HomeFragment.ConnectionState.disconnected) {
                    viewModel.connectionClick(requireActivity() as MainActivity)
                }
                else {
                    viewModel.disconnectionClick(requireActivity() as MainActivity)
                }
            }
            catch (e: IllegalStateException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("event_code_25049")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        binding.connectButton.setOnClickListener(onConnectClick)

        val onFixConnectionClick: (View) -> Unit = { view ->
            viewModel.fixConnectionClick(requireActivity() as MainActivity)
        }
        binding.fixConnectionButton.setOnClickListener(onFixConnectionClick)

        return root
    }
}
