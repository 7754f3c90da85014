// Stand-in for Firebase Installations (firebase-installations), which FirebaseInstallationService calls under
// obfuscated names: uc.f = FirebaseInstallationsApi, uc.e_2 = FirebaseInstallations (b = getToken),
// uc.j_2 = InstallationTokenResult (a = getToken), and the task getToken returns (d = addOnCompleteListener,
// q = isSuccessful, m = getResult). With no Firebase server here, the installation id is made once, kept in
// the app's preferences, and handed out as the installation's token.
package uc

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

interface f

class e_2 internal constructor(private val context: Context) : f {
    private val id: String by lazy {
        val prefs = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE)
        prefs.getString("fid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("fid", it).apply() }
    }

    /** getToken: completes on the main thread with this installation's token. */
    fun b(forceRefresh: Boolean): TokenTask = TokenTask(j_2(id))
}

class j_2 internal constructor(private val token: String) {
    fun a(): String = token
}

/** The completed token task. */
class TokenTask internal constructor(private val result: j_2) {
    fun d(listener: (TokenTask) -> Unit): TokenTask {
        Handler(Looper.getMainLooper()).post { listener(this) }
        return this
    }

    fun q(): Boolean = true

    fun m(): Any? = result
}
