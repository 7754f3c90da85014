/*
 * Adapts the authenticator for the login and registration screens: both suspend methods pass the
 * activity and credentials straight through and catch nothing, so any exception reaches the
 * caller. It also exposes a busy flag and a logged-in state derived from the authenticator's
 * device token flow.
 */
package com.obroto.bestvpn.bestvpn.ui.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.repositories.ConfigRepository
import com.obroto.bestvpn.bestvpn.services.Authenticator
import com.obroto.bestvpn.bestvpn.services.LogService
import com.obroto.bestvpn.bestvpn.utils.IoDispatcher
import com.obroto.bestvpn.bestvpn.utils.MainDispatcher
import com.obroto.bestvpn.bestvpn.utils.NetworkDispatcher
import kotlinx.coroutines.CoroutineDispatcher

@ActivityScope
class LoginViewModel(
    private val configRepository: ConfigRepository,
    private val context: Context,
    private val logService: LogService,
    private val authenticator: Authenticator,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @NetworkDispatcher private val networkDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as false; isInProccess exposes the same object typed as read-only LiveData.
     */
    val _isInProccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val isInProccess: LiveData<Boolean> = _isInProccess
    /**
     * Maps each emitted token to whether it is non-empty, so "" gives false and any other string
     * gives true; asLiveData collects the flow on ioDispatcher while the LiveData has active
     * observers.
     */
    val isAuth: LiveData<Boolean> =
        authenticator.getDeviceTokenFlow().asLiveData(ioDispatcher).map { it != "" }


    /**
     * Suspends until the authenticator finishes; LoginFragment's catch clauses handle whatever it
     * throws.
     */
    suspend fun login(activity: Activity, email: String, pass: String){
        this.authenticator.loginByEmail(activity, email, pass)
    }

    suspend fun register(activity: Activity, email: String, pass: String){
        this.authenticator.createUser(activity, email, pass)
    }
}
