// Stand-in for Firebase Crashlytics under the obfuscated names the app uses: ib.f (a = getInstance, b = log,
// c = recordException) and ib.FirebaseCrashlytics. Both hand on to the Crashlytics stand-in.
package ib

typealias FirebaseCrashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics

class f private constructor() {
    fun b(message: String) = FirebaseCrashlytics.getInstance().log(message)

    fun c(throwable: Throwable?) = FirebaseCrashlytics.getInstance().recordException(throwable)

    companion object {
        private val instance = f()

        fun a() = instance
    }
}
