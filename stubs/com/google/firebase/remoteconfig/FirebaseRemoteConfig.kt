// Stand-in for Firebase Remote Config (firebase-config, not served), as ConfigRepository calls it. The values are
// the in-app defaults the app sets (an XML defaults resource), kept and read back, under what a fetch activates:
// the values published on the Remote Config server, which here is the map [FirebaseRemoteConfig.published],
// empty unless a test publishes values (so a fetch normally finds nothing newer).
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply {
            require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number. $seconds is an invalid argument" }
            minimumFetchInterval = seconds
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val values = HashMap<String, String>()
    private val active = HashMap<String, String>()

    /** The fetch settings: every fetch here reaches the (in-process) server, so none apply. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Sets the defaults from an XML resource of <entry><key/><value/></entry> elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val defaults = HashMap<String, String>()
        try {
            context.resources.getXml(resourceId).use { parser ->
                var key: String? = null
                var value: String? = null
                var tag: String? = null
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    when (parser.eventType) {
                        XmlPullParser.START_TAG -> tag = parser.name
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = parser.text
                            "value" -> value = parser.text
                        }
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry" && key != null) defaults[key!!] = value ?: ""
                            if (parser.name == "entry") { key = null; value = null }
                            tag = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e)
            return Tasks.forException(e)
        }
        synchronized(values) { values.putAll(defaults) }
        return Tasks.forResult(null)
    }

    /** Activates what the server holds in place of what was active; true when that is something. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = synchronized(published) { HashMap(published) }
        synchronized(values) { active.clear(); active.putAll(fetched) }
        return Tasks.forResult(fetched.isNotEmpty())
    }

    /** The active value of [key], else its default, or "" when it has neither. */
    fun getString(key: String): String = synchronized(values) { active[key] ?: values[key] } ?: ""

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        @Volatile private var instance: FirebaseRemoteConfig? = null

        /** The values published on the Remote Config server, by key. */
        val published = HashMap<String, String>()

        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig(wa.f.d().context).also { instance = it }
        }
    }
}
