// Stand-in for com.sarvarcorp.helpers.Logger (a private helper library, not served), as AnalyticModule
// (Logger(app = ...)), InstallListener (Logger(context)) and LogService (log) call it: it writes each
// analytics event name to the device log under the app's package name, the tag whose lines the app's
// debug screen reads (utils/LogSaver).
package com.sarvarcorp.helpers

import android.app.Application
import android.content.Context
import android.util.Log

class Logger(private val app: Application) {
    constructor(context: Context) : this(context.applicationContext as Application)

    fun log(event: String) {
        Log.i(app.packageName, event)
    }
}
