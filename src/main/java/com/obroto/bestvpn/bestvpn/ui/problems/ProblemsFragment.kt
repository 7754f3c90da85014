/*
 * Shows a problem panel only while the view model reports that the time does not match.
 * Dependencies come from MainActivity's activity component. Once the fragment is started, the view
 * model's init runs on the IO dispatcher. A LiveData observer then switches the root view between
 * GONE and VISIBLE.
 */
package com.obroto.bestvpn.bestvpn.ui.problems

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope

import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.databinding.FragmentProblemsBinding
import com.obroto.bestvpn.bestvpn.utils.DefaultDispatcher
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import javax.inject.Inject

class ProblemsFragment : Fragment() {

    @DefaultDispatcher
    @Inject lateinit var defaultDispatcher: CoroutineDispatcher
    @IoDispatcher
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @Inject lateinit var viewModel: ProblemsViewModel
    private lateinit var binding: FragmentProblemsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProblemsBinding.inflate(inflater, container, false)
        // Starting hidden keeps the panel out of the layout until the observer receives a value
        // saying the times differ.
        hide()

        //Observe when ready to init viewModel
        lifecycle.coroutineScope.launchWhenStarted {
            withContext(ioDispatcher) {
                viewModel.init(activity as Activity)
            }
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Only the
        // binding created by the current onCreateView is toggled.
        viewModel.isTimeNotMatch().observe(viewLifecycleOwner) {
            val timeNotMatch = it
            if (!timeNotMatch) {
                hide()
            } else {
                show()
            }
        }

        return binding.root
    }

    private fun hide() {
        binding.root.visibility = View.GONE
    }

    private fun show() {
        binding.root.visibility = View.VISIBLE
    }

}
