/*
 * Acts as one Observer for several callers, chosen by type. Type 0 passes a Boolean to
 * LocationFragment.onPremiumChanged, and type 1 passes an ApiResponse to
 * SendViewModel.onSendResponse. Any other type starts StartFragment's auth launcher. If parameter
 * is not the matching class, the cast throws.
 */
package com.obroto.bestvpn.bestvpn.ui.locations

import androidx.lifecycle.Observer

import arrays.ArrayConversions
import app.telnotia.cardinput.StartFragment
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.repositories.ApiResponse
import com.obroto.bestvpn.bestvpn.ui.send.SendViewModel

class MultiTypeObserver (
        val parameter: Any,
        val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> { LocationFragment.onPremiumChanged(parameter as LocationFragment, t as Boolean?) }
            1 -> { SendViewModel.onSendResponse(parameter as SendViewModel, t as ApiResponse?) }
            else -> {
                val fragment = parameter as StartFragment
                val launcher = fragment.authLauncher
                // In this branch the observed value is ignored. Every change reads the scope array
                // from resources and launches the auth flow again.
                val scopes = fragment.resources.getStringArray(R.array.telnotia_authsdk_scopes)
                launcher.launch(ArrayConversions.toCollection(scopes))
            }
        }
    }

}
