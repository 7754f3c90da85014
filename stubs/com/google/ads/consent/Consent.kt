// Stand-in for Google's EU consent library (com.google.android.ads.consent:consent-library, not served), as
// LoadingViewModel calls it. There is no consent server here: the user's location is unknown (so it counts
// as in the EEA or unknown), the consent status is the one last recorded on this device, and the consent form,
// a web page of Google's, can't be shown: it closes at once with non-personalized consent, which is recorded.
package com.google.ads.consent

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

enum class ConsentStatus { UNKNOWN, NON_PERSONALIZED, PERSONALIZED }

interface ConsentInfoUpdateListener {
    fun onConsentInfoUpdated(consentStatus: ConsentStatus)
    fun onFailedToUpdateConsentInfo(errorDescription: String?)
}

abstract class ConsentFormListener {
    open fun onConsentFormLoaded() {}
    open fun onConsentFormOpened() {}
    open fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {}
    open fun onConsentFormError(errorDescription: String) {}
}

class ConsentInformation private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE)

    /** Unknown here, which the library counts as in the EEA. */
    val isRequestLocationInEeaOrUnknown: Boolean get() = true

    var consentStatus: ConsentStatus
        get() = ConsentStatus.valueOf(prefs.getString("consent_status", null) ?: ConsentStatus.UNKNOWN.name)
        set(value) = prefs.edit().putString("consent_status", value.name).apply()

    fun requestConsentInfoUpdate(publisherIds: Array<String>, listener: ConsentInfoUpdateListener) {
        main.post {
            if (publisherIds.isEmpty()) listener.onFailedToUpdateConsentInfo("No publisher ids given.")
            else listener.onConsentInfoUpdated(consentStatus)
        }
    }

    companion object {
        @Volatile private var instance: ConsentInformation? = null

        fun getInstance(context: Context): ConsentInformation = instance ?: synchronized(this) {
            instance ?: ConsentInformation(context.applicationContext ?: context).also { instance = it }
        }
    }
}

class ConsentForm private constructor(private val context: Context, private val listener: ConsentFormListener?) {
    private var loaded = false

    class Builder(private val context: Context, private val privacyUrl: URL?) {
        private var listener: ConsentFormListener? = null
        private var personalized = false
        private var nonPersonalized = false

        fun withListener(listener: ConsentFormListener) = apply { this.listener = listener }
        fun withPersonalizedAdsOption() = apply { personalized = true }
        fun withNonPersonalizedAdsOption() = apply { nonPersonalized = true }

        fun build(): ConsentForm {
            require(privacyUrl != null) { "Must provide valid app privacy policy url to create a ConsentForm" }
            require(personalized || nonPersonalized) { "Must offer at least one ad option" }
            return ConsentForm(context, listener)
        }
    }

    fun load() {
        main.post {
            loaded = true
            listener?.onConsentFormLoaded()
        }
    }

    fun show() {
        main.post {
            if (!loaded) {
                listener?.onConsentFormError("Consent form is not ready to be displayed.")
            } else {
                listener?.onConsentFormOpened()
                ConsentInformation.getInstance(context).consentStatus = ConsentStatus.NON_PERSONALIZED
                listener?.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false)
            }
        }
    }
}

private val main = Handler(Looper.getMainLooper())
