/*
 * Logs each failure it receives as an Android warning, exception attached.
 */
package app.services

import android.util.Log

class LogFailureListener(val tag: String?, val message: String?, variant: Int) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w(tag,message,e)
    }
}
