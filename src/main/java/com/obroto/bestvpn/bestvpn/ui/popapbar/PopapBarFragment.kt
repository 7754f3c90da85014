/*
 * Shows its root view only while the view model reports no internet, and hides it again once the
 * device is online. Polling is launched in the view lifecycle scope, so it pauses while the view
 * is below started and is cancelled when the view is destroyed. Injection in onAttach, through
 * MainActivity's component, must come before onCreateView reads the view model.
 */
package com.obroto.bestvpn.bestvpn.ui.popapbar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentPopapBarBinding
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject

/**
 * The bar under the toolbar that tells the user the device is offline; it is gone while online.
 */
class PopapBarFragment : Fragment() {

    @DefaultDispatcher
    @Inject lateinit var defaultDispatcher: CoroutineDispatcher
    @IoDispatcher
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var viewModel: PopapBarViewModel
    private lateinit var binding: FragmentPopapBarBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopapBarBinding.inflate(inflater, container, false)
        // Observing with the view lifecycle owner drops the observer along with the view, so a
        // recreated view doesn't add a second one.
        viewModel.isHaveInternet.observe(viewLifecycleOwner) { haveInternet ->
            binding.root.visibility = if (haveInternet) View.GONE else View.VISIBLE
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.watchConnection()
        }
        return binding.root
    }
}
