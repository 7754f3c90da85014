// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth, unusable here: it needs the unserved
// firebase-auth), as Authenticator and MainActivity call it (IdpConfig.c_2().a() = the Google provider's
// builder). Signing out signs the Firebase Auth stand-in out. The sign-in screen has no providers to offer
// here, so it closes at once as if the user had backed out.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    class IdpConfig private constructor(val providerId: String) {
        class EmailBuilder {
            fun build() = IdpConfig("password")
        }

        /** the Google provider's builder; a = build */
        class c_2 {
            fun a() = IdpConfig("google.com")
        }
    }

    inner class SignInIntentBuilder {
        private var providers: List<IdpConfig> = emptyList()
        private var theme = 0

        fun setAvailableProviders(providers: List<IdpConfig>) = apply { this.providers = providers }

        fun setTheme(theme: Int) = apply { this.theme = theme }

        fun build(): Intent = Intent(wa.f.d().context, SignInActivity::class.java)
            .putExtra("providers", providers.map { it.providerId }.toTypedArray())
            .putExtra("theme", theme)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    /** The sign-in screen: nothing to sign in with here, so it ends cancelled. */
    class SignInActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private val instance = AuthUI()

        fun getInstance() = instance
    }
}

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?) = FirebaseAuthUIAuthenticationResult(resultCode)
}
