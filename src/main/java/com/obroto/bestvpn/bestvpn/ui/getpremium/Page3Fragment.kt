/*
 * Supplies the third page of the purchase screen's pager, inflating a fixed layout and leaving
 * attachment to the container to the pager adapter.
 */
package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obroto.bestvpn.bestvpn.R

class Page3Fragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_page3,
        container, false
    )


}
