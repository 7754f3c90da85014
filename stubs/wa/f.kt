// Stand-in for FirebaseApp (firebase-common), which the app calls under its obfuscated name wa.f:
// h = initializeApp, d = getInstance, b = get(component). The served FirebaseApp needs the project's
// google-services settings and Google's servers; this one keeps the application context and hands out the
// components the app asks for (only Installations, uc.f).
package wa

import android.content.Context

class f private constructor(val context: Context) {
    private val installations by lazy { uc.e_2(context) }

    /** The component registered for [type], or null. */
    fun b(type: Class<*>): Any? = if (type == uc.f::class.java) installations else null

    companion object {
        @Volatile private var default: f? = null

        /** Initializes the default app once; later calls return it. */
        fun h(context: Context): f = synchronized(this) {
            default ?: f(context.applicationContext ?: context).also { default = it }
        }

        fun d(): f = default
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.")
    }
}
