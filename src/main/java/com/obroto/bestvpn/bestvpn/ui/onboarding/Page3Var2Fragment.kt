package com.obroto.bestvpn.bestvpn.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obroto.bestvpn.bestvpn.R

/**
 * Page 3 of onboarding variant 2. It only inflates its layout, unattached, for the pager to add.
 */
class Page3Var2Fragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_onboarding_page3_var2,
        container, false
    )
}
