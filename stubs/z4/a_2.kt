// Stand-in for the shadowsocks core (not served): the core's settings. MyApplication imports it as AppStore.
package z4

import android.app.admin.DevicePolicyManager
import android.os.Build

object a_2 {
    /** The store that the app and the service share. */
    val b = KeyValueStore()

    /** The same store, under the name MyApplication reads it by. */
    val keyValues: KeyValueStore get() = b

    /** Whether the device encrypts each user's storage, so the core's files can live in device storage. */
    val isDeviceEncrypted: Boolean
        get() = Build.VERSION.SDK_INT >= 24 && s4.b_2.app.getSystemService(DevicePolicyManager::class.java)
            ?.storageEncryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER

    /** How the service runs: "vpn" unless "serviceMode" is set. */
    fun f(): String = b.getString("serviceMode", "vpn") ?: "vpn"
}
