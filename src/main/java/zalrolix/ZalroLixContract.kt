/*
 * Starts the Yandex auth SDK activity for a set of scopes and turns its result into an optional
 * OAuthToken. createIntent and parseResult each ask the provider for a fresh AuthSdkRequest. The
 * first uses its context and SDK options, the second only its logging flag.
 */
package zalrolix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.activity.ActivityContract
import app.locale.Producer
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthToken
import com.yandex.authsdk.internal.AuthSdkActivity
import ge.AuthSdkException
import ge.AuthSdkRequest
import pay.model.OAuthToken

class ZalroLixContract(
    private val optionsProvider: Producer<AuthSdkRequest>
) : ActivityContract() {

    override fun createIntent(context: Context, input: Any?): Intent {
        // input must be a Set of scope strings, and an input that is not a Set throws
        // ClassCastException here.
        val selectedScope = with(input as Set<String>) {
            ArrayList(this)
        }
        val request = optionsProvider.invoke()
        val loginOptions = YandexAuthLoginOptions(selectedScope, null, null, false)
        return Intent(request.context, AuthSdkActivity::class.java).apply {
            putExtra("com.yandex.authsdk.EXTRA_OPTIONS", request.sdkOptions)
            putExtra("com.yandex.authsdk.EXTRA_LOGIN_OPTIONS", loginOptions)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result<OAuthToken?> {
        // A cancelled or non-OK result counts as success with a null token, not as a failure.
        if (resultCode != Activity.RESULT_OK) {
            return Result.success(null)
        }
        val result = try {
            var token: YandexAuthToken? = null
            val request = optionsProvider.invoke()
            // A null intent also ends in success with a null token.
            if (intent != null && resultCode == Activity.RESULT_OK) {
                val exception =
                    intent.getSerializableExtra("com.yandex.authsdk.EXTRA_ERROR") as AuthSdkException?
                if (exception != null) {
                    if (request.sdkOptions.isLoggingEnabled) {
                        Log.d("b", "Exception received")
                    }
                    // The SDK error is thrown only to be caught below and returned as
                    // Result.failure.
                    throw exception
                }
                token = intent.getParcelableExtra("com.yandex.authsdk.EXTRA_TOKEN")
            }
            Result.success(token?.value?.let(::OAuthToken))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result
    }
}
