/*
 * Runs the home screen: a connect button whose text and progress bar follow the activity's
 * connection-state flow, and, when the VPN service is a VPNServiceAdapter, a protocol radio group
 * and a WSTun checkbox. Dependencies are injected in onAttach, so they are set before onCreateView
 * reads them. onCreateView hands the nav controller to the view model, handles any pending
 * connect-limit state under a lock, then wires the observers and listeners. A user's protocol
 * change stops the tunnel, waits for disconnected, then sets the service type, and the radio group
 * in turn mirrors the adapter's currentServiceType flow.
 */
package com.obroto.bestvpn.bestvpn.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.databinding.FragmentHomeBinding
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.services.AdsServiceInterface
import com.obroto.bestvpn.bestvpn.services.BillingServiceInterface
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.services.VPNServiceAdapter
import com.obroto.bestvpn.bestvpn.services.VPNServiceInterface
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsViewModel
import com.obroto.bestvpn.bestvpn.utils.AppFlavors
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {

    /**
     * Only disconnected counts as idle for the button, so a tap in error, connecting,
     * disconnecting or connected goes to disconnectionClick.
     */
    enum class ConnectionState {
        connected, disconnected, disconnecting, connecting, error
    }

    /**
     * Set in onCreateView; prepareWGSwitch and modeSwitchWGSwitch read it, so they must run only
     * after inflation.
     */
    private lateinit var binding: FragmentHomeBinding
    lateinit var vpnService: VPNServiceInterface
    lateinit var problemsViewModel: ProblemsViewModel
    lateinit var viewModel: HomeViewModel
    lateinit var logService: LogService
    lateinit var adsService: AdsServiceInterface
    lateinit var billingService: BillingServiceInterface
    lateinit var settingRepository: SettingRepository
    lateinit var coroutineScope: CoroutineScope
    /**
     * The qualifiers pick which dispatcher is injected: defaultDispatcher runs the protocol switch
     * and ioDispatcher runs the disconnect ads.
     */
    @DefaultDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Injection assumes the host activity is MainActivity; any other host throws
     * ClassCastException here, before any lateinit field is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this.activity as MainActivity).activityComponent.inject(this)
    }

    /**
     * Copies the WSTun checkbox state into the adapter's useWSTun and changes nothing for other
     * VPN services. It runs on each checkbox change and once at the end of onCreateView, when the
     * checkbox already holds the adapter's value if WSTun is enabled.
     */
    private fun modeSwitchWGSwitch(){
        var modesSwitch: RadioGroup? = null
        modesSwitch = this.binding.wgSwicthLayout.findViewById(R.id.customSwitch)
        if (this.vpnService is VPNServiceAdapter) {
            val vpnServiceAdapter = vpnService as VPNServiceAdapter
            vpnServiceAdapter.useWSTun = this.binding.wstunCheck.isChecked
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = this.binding.root
        val toolbar = requireActivity().actionBar

        viewModel.setNavController(this.findNavController())

        // The connect-limit state is read and reset under the same syncForConnectExtender lock
        // other holders use. need_extend is cleared before extendVPNConnect starts, and exceded is
        // only cleared. Any other value, including empty, leaves it as is.
        synchronized(this.viewModel.syncForConnectExtender) {
            when ((requireActivity() as MainActivity).getConnectLimitState()) {
                "need_extend" -> {
                    (requireActivity() as MainActivity).setConnectLimitState("")
                    viewModel.extendVPNConnect(requireActivity())
                }
                "exceded" -> {
                    (requireActivity() as MainActivity).setConnectLimitState("")
                }
            }
        }

        // Button text and progress indicator follow the connection state
        (requireActivity() as  MainActivity).getConnectStateForViews().asLiveData().observe(this.viewLifecycleOwner) { state ->
            var progressVisibility = View.GONE
            // Example: connecting or disconnecting shows the bar and the connecting text,
            // connected shows tap_to_stop, and disconnected or error hides the bar and shows
            // tap_to_connect.
            val buttonText = when (state) {
                ConnectionState.connected -> R.string.tap_to_stop
                ConnectionState.connecting, ConnectionState.disconnecting -> {
                    progressVisibility = View.VISIBLE
                    R.string.connecting
                }
                else -> R.string.tap_to_connect
            }
            this.binding.progressBar3.visibility = progressVisibility
            this.binding.connectButton.setText(buttonText)
        }

        this.binding.connectButton.setOnClickListener {
            try {
                // The flow's value is read at tap time, not taken from the last observed state.
                if ((requireActivity() as MainActivity).getConnectStateForViews().value == ConnectionState.disconnected) {
                    viewModel.connectionClick(requireActivity() as MainActivity)
                } else {
                    viewModel.disconnectionClick(requireActivity() as MainActivity)
                }
            } catch (ex: IllegalStateException) {
                // An IllegalStateException, such as requireActivity on a detached fragment, is
                // logged and recorded to Crashlytics instead of crashing the app.
                FirebaseCrashlytics.getInstance().log("event_code_25047")
                FirebaseCrashlytics.getInstance().recordException(ex)
                ex.printStackTrace()
            }
        }

        // The checkbox is set from the adapter before its listener is attached, so this assignment
        // triggers no modeSwitchWGSwitch call.
        if (AppFlavors.wstunEnabled() && this.vpnService is VPNServiceAdapter) {
            val vpnServiceAdapter = vpnService as VPNServiceAdapter
            this.binding.wstunCheck.isChecked = vpnServiceAdapter.useWSTun
        } else {
            this.binding.wstunCheck.visibility = View.GONE
        }
        this.binding.wstunCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            modeSwitchWGSwitch()
        }

        this.prepareWGSwitch()
        this.modeSwitchWGSwitch()

        return root
    }


    override fun onDestroyView() {
        // The view model is told first, while the view still exists, and only then does the
        // superclass tear it down.
        this.viewModel?.destroyView()
        super.onDestroyView()
    }

    /**
     * Without an adapter the whole mode layout is hidden. With one, the radio group works both
     * ways: the observer checks the button for the current type, and on a user press the listener
     * runs the switch in a lifecycle coroutine on defaultDispatcher.
     */
    private fun prepareWGSwitch() {
        var modesSwitch: RadioGroup? = null
        modesSwitch = this.binding.wgSwicthLayout.findViewById(R.id.customSwitch)
        if (this.vpnService is VPNServiceAdapter) {
            modesSwitch?.setOnCheckedChangeListener{ group, checkedId ->
                lifecycle.coroutineScope.launch{
                    withContext(defaultDispatcher) {
                        try {
                            // Only react to changes made by the user
                            if(!(group.findViewById<RadioButton>(checkedId)).isPressed){
                                return@withContext
                            }
                            val vpnServiceAdapter = vpnService as VPNServiceAdapter
                            if(vpnServiceAdapter.stateValue != ConnectionState.disconnected) {
                                // Read before initDisconnect, which marks the tunnel disconnecting
                                // in the background; disconnect ads run only for a connected one.
                                val wasConnected = vpnServiceAdapter.stateValue == ConnectionState.connected
                                vpnService.initDisconnect()
                                if (wasConnected) {
                                    // The ads need the activity, and if the fragment is detached,
                                    // requireActivity throws. The catch below then returns without
                                    // changing the type.
                                    withContext(ioDispatcher){
                                        adsService.initDisconnectAds(this@HomeFragment.requireActivity())
                                        adsService.showDisconnectAds(this@HomeFragment.requireActivity())

                                    }
                                }
                            }

                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                            return@withContext
                        }

                        try {
                            // The tunnel is stopped before the type changes, so no session runs
                            // under the old type; the adapter drops a stop reported after the change.
                            vpnService.disconnect()
                            // Suspends until the state flow emits disconnected, and if it never
                            // does, the type is never set. lifecycle.coroutineScope is cancelled
                            // on destroy, so a pending wait ends with the fragment.
                            vpnService.state.first { it == ConnectionState.disconnected }
                            val vpnServiceAdapter = vpnService as VPNServiceAdapter
                            // Example: pressing wireguard_wstun sets wireguardWSTun. Any unlisted
                            // id, such as shadowsocks, falls to shadowsocks.
                            vpnServiceAdapter.setCurrentServiceType(when(checkedId){
                                R.id.openvpn -> VPNServiceAdapter.ServiceType.openVPN
                                R.id.auto -> VPNServiceAdapter.ServiceType.auto
                                R.id.wireguard -> VPNServiceAdapter.ServiceType.wireguard
                                R.id.wireguard_wstun -> VPNServiceAdapter.ServiceType.wireguardWSTun
                                R.id.openvpn_wstun -> VPNServiceAdapter.ServiceType.openVPNWSTun
                                else -> VPNServiceAdapter.ServiceType.shadowsocks
                            })
                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            val vpnServiceAdapter = vpnService as VPNServiceAdapter
            // Tied to the view lifecycle, so it stops at onDestroyView. WSTun types check their
            // base button, for example openVPNWSTun checks openvpn, and anything else checks
            // shadowsocks.
            vpnServiceAdapter.currentServiceType.asLiveData().observe(this.viewLifecycleOwner) { type ->
                modesSwitch?.check(
                    when(type){
                        VPNServiceAdapter.ServiceType.openVPN,
                        VPNServiceAdapter.ServiceType.openVPNWSTun-> R.id.openvpn
                        VPNServiceAdapter.ServiceType.auto -> R.id.auto
                        VPNServiceAdapter.ServiceType.wireguard,
                        VPNServiceAdapter.ServiceType.wireguardWSTun -> R.id.wireguard
                        else -> R.id.shadowsocks
                    }
                )
            }

        } else {
            this.binding.wgSwicthLayout.visibility = View.GONE
        }
    }
}
