package com.obroto.bestvpn.bestvpn.ui.getpremium

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import cardinput.CardInputFragment
import app.telnotia.cardinput.TelnoTiaFragment
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.ui.home.HomeFragment
import com.yandex.pay.core.ui.TelnoTiaButton

/** Observer shared by several screens; [kind] selects which handler receives the value. */
class SwitchObserver(
    private val target: Any,
    private val kind: Int
) :  Observer<Any?> {

    /**
     * The casts are not checked against kind: a target or value of the wrong type for its kind
     * throws ClassCastException. Any kind outside 0–4 goes to TelnoTiaFragment and ignores the
     * value.
     */
    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> GetPremiumFragment.onLoadingStateChanged(target as GetPremiumFragment, result as Boolean)
            1 -> GetPremiumV3Fragment.invokeObserver(target as (Any?) -> Unit, result)
            2 -> HomeFragment.onConnectionStateChanged(target as HomeFragment, result as HomeFragment.ConnectionState)
            3 -> {
                val button = target as TelnoTiaButton
                button.w(button.z, result as Drawable?)
            }
            4 -> {
                val cardInputFragment = target as CardInputFragment
                // A null value schedules nothing. Otherwise the action runs after the timeout read
                // from resources.
                if (result != null) {
                    val viewModel = cardInputFragment.viewModel
                    val resources = viewModel.getApplication<Application>().resources
                    val timeout = resources.getInteger(R.integer.telnotia_long_error_hide_timeout).toLong()
                    viewModel.dispatcher.schedule(timeout, androidx.room.q_2(viewModel, 7))
                }
            }
            else -> {
                val telnoTiaFragment = target as TelnoTiaFragment
                telnoTiaFragment.onCardsUpdated()
            }
        }
    }
}
