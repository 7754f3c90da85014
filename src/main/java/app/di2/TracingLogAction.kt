/*
 * A function object that writes each string to the Android debug log under the TRACING_MIDDLEWARE
 * tag.
 */
package app.di2

import android.util.Log

object TracingLogAction : (String) -> Unit {
  override fun invoke(log: String) {
    Log.d("TRACING_MIDDLEWARE", log)
  }
}
