// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served), as Authenticator, the login and
// registration screens and MainActivity's header call it (p = getIdToken, E = getEmail, c0 = the user's app).
// No sign-in service is rebuilt: one auth per process keeps, in memory, the e-mail accounts it is asked to
// create, signs in only with the password an account was created with, fails with the exceptions the app
// catches otherwise, and signs out. ID tokens are unsigned tokens made from the signed-in user's claims.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.util.UUID

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

interface UserInfo {
    fun getProviderId(): String
}

interface AuthResult {
    val user: FirebaseUser?
}

class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com", idToken)
}

class GetTokenResult internal constructor(val token: String?)

class FirebaseUser internal constructor(val uid: String, val email: String?) : UserInfo {
    val displayName: String? = null
    val photoUrl: Uri? = null
    /** The sign-in methods linked to this user: e-mail and password. */
    val providerData: List<UserInfo> = listOf(object : UserInfo {
        override fun getProviderId() = "password"
    })

    override fun getProviderId() = "firebase"

    /** getEmail */
    fun E(): String? = email

    /** the app this user belongs to: the default one, the only app there is */
    fun c0(): wa.f = wa.f.d()
}

class FirebaseAuth private constructor() {
    private class Account(val password: String, val user: FirebaseUser)

    private val accounts = HashMap<String, Account>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        checkGiven(email, password)
        val failure = when {
            !isEmail(email) -> auth.core.e_2("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
            password.length < 6 -> auth.core.e_2("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
            else -> null
        }
        if (failure != null) return Tasks.forException(failure)
        val user = synchronized(accounts) {
            if (accounts.containsKey(email.lowercase())) null
            else FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email)
                .also { accounts[email.lowercase()] = Account(password, it) }
        } ?: return Tasks.forException(
            FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        )
        return signedIn(user)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        checkGiven(email, password)
        if (!isEmail(email)) return Tasks.forException(auth.core.e_2("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
        val account = synchronized(accounts) { accounts[email.lowercase()] }
            ?: return Tasks.forException(auth.core.f("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account.password != password) {
            return Tasks.forException(auth.core.e_2("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."))
        }
        return signedIn(account.user)
    }

    /** A Google ID token can only be checked by Google's servers, which are not here, so it is refused. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(auth.core.e_2("ERROR_INVALID_CREDENTIAL", "The ${credential.provider} credential cannot be verified here."))

    /** getIdToken: a token for [user] while it is the signed-in user. */
    fun p(user: FirebaseUser, forceRefresh: Boolean): Task<GetTokenResult> {
        if (currentUser?.uid != user.uid) {
            return Tasks.forException(auth.core.f("ERROR_USER_NOT_SIGNED_IN", "This user is not signed in."))
        }
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iss", "firebase-auth-stand-in").put("sub", user.uid).put("user_id", user.uid)
            .put("email", user.email).put("iat", now).put("exp", now + 3600)
        return Tasks.forResult(GetTokenResult(encode("""{"alg":"none","typ":"JWT"}""") + "." + encode(claims.toString()) + "."))
    }

    fun signOut() {
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(object : AuthResult {
            override val user = user
        })
    }

    private fun checkGiven(email: String, password: String) {
        require(email.isNotEmpty() && password.isNotEmpty()) { "Given String is empty or null" }
    }

    private fun isEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

    private fun encode(text: String) = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        private val instance = FirebaseAuth()

        fun getInstance(): FirebaseAuth = instance

        /** There is one app, so one auth. */
        fun getInstance(app: wa.f): FirebaseAuth = instance
    }
}
