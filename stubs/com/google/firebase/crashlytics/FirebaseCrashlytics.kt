// Stand-in for Firebase Crashlytics (firebase-crashlytics: served, but it does not resolve under Maven and needs
// the project's Firebase settings and Google's servers). There is no crash server here: breadcrumbs and
// non-fatal exceptions go to the device log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable?) {
        if (throwable == null) Log.w(TAG, "A null value was passed to recordException. Ignoring.")
        else Log.w(TAG, "non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
