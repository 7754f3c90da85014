/*
 * Both buttons log an event through LogService and then dismiss. The thumbs-up button also passes
 * the host activity to MainActivity.openMarketForRate before dismissing. The host must be
 * MainActivity: both the injection in onAttach and the thumbs-up handler cast the activity to it,
 * and any other host fails that cast.
 */
package com.obroto.bestvpn.bestvpn.ui.rateus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentRateUsBinding
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject

/**
 * "Do you like the app?": thumbs up opens the store page to rate it, thumbs down just closes.
 * Shown as a dialog (nav_rate_us_dialog) or as a card inside a screen's layout.
 */
class RateUsFragment : DialogFragment() {

    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var logService: LogService
    @IoDispatcher
    @Inject lateinit var ioDispatcher: CoroutineDispatcher
    @MainDispatcher
    @Inject lateinit var mainDispatcher: CoroutineDispatcher

    private lateinit var binding: FragmentRateUsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRateUsBinding.inflate(inflater, container, false)
        binding.thumbUpButton.setOnClickListener {
            // The event is logged before the store opens, while this fragment is still in front.
            logService.logEvent("rate_us_like")
            (activity as MainActivity).openMarketForRate(requireActivity())
            dismiss()
        }
        binding.thumbDownButton.setOnClickListener {
            logService.logEvent("rate_us_dislike")
            // Thumbs down does nothing beyond logging the event and closing.
            dismiss()
        }
        return binding.root
    }
}
