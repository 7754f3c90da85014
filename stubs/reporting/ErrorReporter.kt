// Stand-in for Firebase Crashlytics under the name ConfigRepository uses: reporting.ErrorReporter
// (get = getInstance, event = log, exception = recordException), handing on to the Crashlytics stand-in.
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorReporter private constructor() {
    fun event(message: String) = FirebaseCrashlytics.getInstance().log(message)

    fun exception(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)

    companion object {
        private val instance = ErrorReporter()

        fun get() = instance
    }
}
