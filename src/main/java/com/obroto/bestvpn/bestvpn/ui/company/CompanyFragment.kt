/*
 * Shows the fragment_company layout. newInstance packs two strings into the arguments Bundle under
 * the two keys below, and onCreate reads them back into param1 and param2, so the fragment has to
 * be built through newInstance for those fields to be set.
 */
package com.obroto.bestvpn.bestvpn.ui.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obroto.bestvpn.bestvpn.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CompanyFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments Bundle, both fields stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_company, container, false)
    }

    companion object {
        /**
         * JvmStatic lets Java callers call CompanyFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CompanyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
