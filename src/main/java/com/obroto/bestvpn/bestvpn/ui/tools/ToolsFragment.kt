/*
 * Shows one text from ToolsViewModel in the fragment_tools layout. onCreateView gets a view model
 * scoped to this fragment, inflates the layout without attaching it to the container, and observes
 * the text so each change is written to the TextView.
 */
package com.obroto.bestvpn.bestvpn.ui.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obroto.bestvpn.bestvpn.R

class ToolsFragment: Fragment() {

    private lateinit var toolsViewModel: ToolsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        toolsViewModel =
            ViewModelProvider(this)[ToolsViewModel::class.java]

        val root = inflater.inflate(R.layout.fragment_tools, container, false)
        val textView: TextView = root.findViewById(R.id.text_tools)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        toolsViewModel.text.observe(viewLifecycleOwner) { showText(textView, it) }
        return root
    }

    companion object {
        fun showText(view: TextView, it: String) {
            view.text = it
        }
    }
}
