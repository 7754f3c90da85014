// Stand-in for the logging helper of Google Play Billing (obfuscated as y7.a_2 in the build BillingService.kt
// inlines; not in any served artifact): reads a store response bundle and writes the client's log lines.
package y7

import android.os.Bundle
import android.util.Log

object a_2 {
    /** The response code in [bundle]; a missing code counts as OK, an unreadable one as ERROR (6). */
    fun a(bundle: Bundle?, tag: String): Int {
        val code = bundle?.get("RESPONSE_CODE")
        return when {
            bundle == null -> 6.also { f(tag, "Unexpected null bundle received!") }
            code == null -> 0
            code is Int -> code
            else -> 6.also { f(tag, "Unexpected type for bundle response code: " + code.javaClass.name) }
        }
    }

    /** The debug message in [bundle], or "". */
    fun d(bundle: Bundle?, tag: String): String = bundle?.getString("DEBUG_MESSAGE") ?: ""

    fun e(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun f(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
