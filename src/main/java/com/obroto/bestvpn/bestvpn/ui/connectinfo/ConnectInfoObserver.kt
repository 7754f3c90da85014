/*
 * Routes a single observer class to one of two behaviours chosen by kind, casting the untyped
 * constructor arguments and the changed value to what that behaviour needs.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obroto.bestvpn.bestvpn.entities.Location
import com.obroto.bestvpn.bestvpn.repositories.Resource
import connection.ConnectionState

/**
 * A kind that does not match its argument types fails with ClassCastException on the first change.
 */
class ConnectInfoObserver(val kind: Int, val arg0: Any, val arg1: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> ConnectInfoFragment.showLocation(arg0 as View, arg1 as ConnectInfoFragment, value as Resource<Location?>?)
            else -> (arg0 as MutableLiveData<ConnectionState>).value = (arg1 as ConnectionState).copy(showProgress = false,
                isConnected = (value as Boolean)
            )
        }
    }
}
