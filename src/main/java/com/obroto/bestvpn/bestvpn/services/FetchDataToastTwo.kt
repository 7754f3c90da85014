/*
 * Shows a short fetch-data error toast on the activity, with its text looked up through the
 * service's context.
 */
package com.obroto.bestvpn.bestvpn.services

import android.widget.Toast
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R

/**
 * Coroutine body from VPNService.startEmbeddedProfile.
 */
class FetchDataToastTwo(
    private val activity: MainActivity,
    private val service: VPNService
) {
    /**
     * Call this on a thread with a Looper, such as the main thread, because Toast requires one.
     */
    fun run() {
        Toast.makeText(activity, service.context.getString(R.string.m_error_fetch_data), Toast.LENGTH_SHORT).show()
    }
}
