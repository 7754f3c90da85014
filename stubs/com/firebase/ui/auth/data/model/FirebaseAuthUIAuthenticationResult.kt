// Stand-in for FirebaseUI Auth (not usable here, see AuthUI.kt): the result of the sign-in screen.
package com.firebase.ui.auth.data.model

data class FirebaseAuthUIAuthenticationResult(val resultCode: Int)
