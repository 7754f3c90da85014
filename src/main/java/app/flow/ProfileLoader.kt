/*
 * Loads the user profile in two stages. It first gives the caller content built from the data
 * source's cache, then sends a user-info request through the API transport. The request's outcome
 * goes to ProfileRequester, which is built around a LoadCallback holding the caller's callback and
 * this loader. The profileLoaded flag makes repeated calls return at once.
 */
package app.flow

import androidx.appcompat.app.e0_2
import app.payment.api.EventTracker
import app.payment.api.UserInfoRequest
import api.UserProfileMapper
import checkout.ProcessDeathSource
import checkout.ProfileSuccessCallback
import pay.model.OAuthToken
import model.ProfileRecord
import profile.ProfileDataSource
import profile.ProfileRequester
import storage.TokenStorage
import pay.ui.cards.ProfileScreen.ProfileContent

internal class ProfileLoader(
    private val loader: ProfileDataSource,
    private val authTokenStorage: TokenStorage<OAuthToken>
) {
    /**
     * Set once a load passes the token check. Later calls return at once until LoadCallback
     * clears it as that request succeeds or fails.
     */
    @JvmField
    internal var profileLoaded: Boolean = false

    fun loadProfile(callback: (ProfileContent) -> Unit) {
        if (profileLoaded) return

        // A rejected check returns before the flag is set, so a later call can try again.
        if (!e0_2.P(authTokenStorage)) {
            return
        }

        // The flag is set before the cached content is emitted, so a call made from inside the
        // callback returns at once.
        profileLoaded = true

        val cachedProfile = loader.cachedProfile()
        // A null cache and a Missing record both give EmptyProfile; only a Found record is shown,
        // wrapped with true as its second argument.
        val initialProfileContent = when (cachedProfile) {
            null -> ProfileContent.EmptyProfile
            is ProfileRecord.Found -> ProfileContent.LoadedProfile(cachedProfile, true)
            is ProfileRecord.Missing -> ProfileContent.EmptyProfile
        }
        callback(initialProfileContent)

        val loadCallback = LoadCallback(callback, this)
        val client = loader.clientProvider()
        val requester = ProfileRequester(loadCallback, loader)
        val request = UserInfoRequest()
        val api = client.api
        val event = EventTracker.start("load_user_profile")
        val promise = api.transport.execute(request).then(UserProfileMapper(api))
        event.attach(promise)
        promise.onSuccess(ProfileSuccessCallback(client, requester))
            .onFailure(callback = ProcessDeathSource(client, requester))
    }
}
