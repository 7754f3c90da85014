/*
 * Keeps a Firebase sign-in and a stored device token in step, and publishes the result through
 * userFlow. init must run first, since it sets auth and the launcher that the other methods read.
 * Email account creation, email login, Google credential sign-in, loginCompleted and logout all
 * end in initDevice when they succeed. initDevice clears the stored token when nobody is signed
 * in. When a user is signed in but no token is stored, it fetches a Firebase token, registers the
 * device with the webservice and stores the device token that comes back.
 */
package com.obroto.bestvpn.bestvpn.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.findNavController

import com.firebase.ui.auth.AuthUI
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.obroto.bestvpn.bestvpn.MainActivity
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.di.ActivityScope
import com.obroto.bestvpn.bestvpn.entities.DeviceCreate
import com.obroto.bestvpn.bestvpn.repositories.SettingKeys
import com.obroto.bestvpn.bestvpn.repositories.SettingRepository
import com.obroto.bestvpn.bestvpn.utils.DeviceName

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

@ActivityScope
class Authenticator
constructor(private val context: Context, private val settingRepository: SettingRepository, private val webservice: SubscriptionWebservice) {

    // Set in init; getUser, userLoggedIn, logout and the sign-in methods throw
    // UninitializedPropertyAccessException if they run before init.
    private lateinit var auth: FirebaseAuth
    // Set in init only after initDevice returns, and login launches it, so login must follow a
    // completed init.
    private lateinit var signInLauncher: ActivityResultLauncher<Intent>

    val RC_SIGN_IN: Int = 134

    val TAG: String = "Authenticator"

    // Starts with no user and isLoading true, so observers can tell that initDevice has not
    // finished yet; each later emission carries isLoading false.
    val userFlow: MutableStateFlow<UserState> =
        MutableStateFlow(UserState(null, true))


    fun getUser(): FirebaseUser? {
        return auth.currentUser
    }


    suspend fun init(signInLauncher: ActivityResultLauncher<Intent>) {

        // auth is assigned before initDevice runs because initDevice reads it through getUser.
        this.auth = FirebaseAuth.getInstance()

        initDevice(FirebaseAuth.getInstance().currentUser)

        this.signInLauncher = signInLauncher

    }


    // Works from getUser(), the user auth currently reports, and emits that user with isLoading
    // false on every path that returns normally.
    suspend fun initDevice(user: FirebaseUser?) {

        val user_ = getUser()

        // No one is signed in, so any leftover device token is cleared and is not kept for a later
        // session.
        if (user_ == null) {
            Log.d(TAG, "user null")

            var token = getDeviceToken()

            if (token != "") {
                setDeviceToken("")
            }

            userFlow.emit(UserState(user_,  false ))
            return
        }


        var token = getDeviceToken()

        // A stored token means the device is already registered, so registration is skipped; only
        // an empty token goes on to the token fetch and webservice call.
        if (token == "") {
            Log.d(TAG, "token empty")

        }  else {
            userFlow.emit(UserState(user_,  false ))
            return
        }

        // Fetched in a try of its own, apart from the registration below: if fetching the Firebase
        // token fails, the state is emitted without registering and initDevice returns.
        val authToken = try {
            // Bridges the callback-based token task into this coroutine: success resumes with the
            // token string, and failure resumes with the task's exception, which the catch below
            // turns into a plain state emission.
            suspendCancellableCoroutine<String> { continuation ->


                val firebaseAuth = FirebaseAuth.getInstance(user_.c0())
                firebaseAuth
                    .p(user_, false)
                    .addOnCompleteListener{ task ->
                        Log.d(TAG, "token from firebase auth 000")
                        if (task.isSuccessful) {
                            Log.d(TAG, "token from firebase auth successs")
                            var token = task.result!!.token!!
                            // The isActive guard skips resuming a continuation that is already
                            // cancelled or completed.
                            if (continuation.isActive) {
                                Log.d(TAG, "token from firebase auth")
                                continuation.resume(token){}
                            }
                        } else {
                            Log.d(TAG, "token from firebase auth failed")
                            if (continuation.isActive) {
                                Log.d(TAG, String.format("error get token from firebase auth %s", task.exception?.message ?: ""))
                                continuation.resumeWithException(task.exception!!)
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling scope stops, instead of the cancellation
            // being handled as a failed token fetch.
            if (e is CancellationException) throw e
            Log.e(TAG, e.message ?: "")
            userFlow.emit(UserState(user_,  false ))
            return
        }

        try {

            val user = user_

            // The registration sends the Android ID, a device name, the uid, the Firebase token
            // and a label built from the user's sign-in providers.
            var imeiOrAndroidId : String  = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            // Below Android 12 (S) the name comes from the bluetooth_name secure setting; from S
            // on it comes from DeviceName.
            var deviceName: String  =  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val idString : String  = Settings.Secure.getString(context.contentResolver, "bluetooth_name")
                idString
            } else {
                DeviceName().getDeviceName()
            }

            // joinToString uses its default ", " separator, so providers "password" and
            // "google.com" give data "firebase_auth_password, google.com".
            val providerGroup = user.providerData.joinToString {
                it.getProviderId()
            }

            val data = String.format("firebase_auth_%s", providerGroup)

            var createToken = DeviceCreate(user.E() ?: "", user.uid, imeiOrAndroidId, deviceName, authToken, data)
            var deviceCreateAnswer  = webservice.deviceCreate(createToken)

            // An empty device_token counts as a failure: the exception is caught below and nothing
            // is stored, so the next initDevice for this user tries to register again.
            if (deviceCreateAnswer.device_token == "") {
                throw BillingServiceRussia.BillingException()
            }

            setDeviceToken(deviceCreateAnswer.device_token)

        } catch (e: Throwable) {
            // Cancellation again propagates; any other error is only logged, and the state is
            // still emitted below.
            if (e is CancellationException) throw e
            Log.e(TAG, e.message ?: "")
            e.printStackTrace()
        }

        // Emitted whether registration succeeded or not; success shows only as a non-empty stored
        // device token.
        userFlow.emit(UserState(user_,  false ))
    }


    // Reruns the device check for whichever user auth now reports, after the sign-in launched by
    // login has finished.
    suspend fun loginCompleted() {
        Log.d(TAG, "loginCompleted")
        initDevice(auth.currentUser)
    }

    class UserNotActivated : Throwable()

    class UserState(val user: FirebaseUser?, val isLoading: Boolean)


    suspend fun logout(activity: Activity) {

        /**
         * Suspends until AuthUI's sign-out task completes; it resumes on failure as well as
         * success, so the code below decides from auth.currentUser.
         */
        suspendCancellableCoroutine<Boolean> { continuation ->

            AuthUI.getInstance().signOut(activity).addOnCompleteListener {
                if (continuation.isActive) {
                    continuation.resume(true) { }
                }
            }

        }

        /**
         * The token is cleared only when sign-out really left no user; initDevice then emits the
         * signed-out state.
         */
        if (auth.currentUser == null) {
            setDeviceToken("")
        }

        initDevice(auth.currentUser)

    }


    fun userLoggedIn(): Boolean {
        return auth.currentUser != null
    }

    // Reads a single value from the setting's flow; an empty string marks that no device is
    // registered.
    suspend fun getDeviceToken(): String {
        val deviceToken: Flow<String> =
            settingRepository.getString(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN, "")
        return deviceToken.first()
    }

    // Unlike getDeviceToken, returns the flow without collecting it, so callers can observe the
    // setting themselves.
    fun getDeviceTokenFlow(): Flow<String> {
        val deviceToken: Flow<String> =
            settingRepository.getString(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN, "")

        return deviceToken
    }

    suspend fun setDeviceToken(token: String) {
        settingRepository.set(SettingKeys.SUBSCRIPTION_DEVICE_TOKEN, token)
    }


    // Does not suspend or return a user: the outcome arrives through the signInLauncher registered
    // in init.
    fun login(activity: Activity) {

        // The sign-in UI is shown only when this check succeeds, otherwise the login screen is opened
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Choose authentication providers
                    val providers = listOf(
                        AuthUI.IdpConfig.EmailBuilder().build(),
                        AuthUI.IdpConfig.c_2().a()
                    )

                    // Create and launch sign-in intent
                    val signInIntent = AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setTheme(R.style.FirebaseUI_DefaultMaterialTheme)
                        .build()

                    signInLauncher.launch(signInIntent)
                } else {
                    activity.findNavController( R.id.nav_host_fragment_content_main)
                        .navigate(R.id.nav_login, null)

                    if(activity is MainActivity) {
                        activity.closeDrawer()
                    }
                }
            }

    }


    fun startLoginByGoogle(activity: Activity) {
    }


    // On success, runs initDevice for the new user and then returns auth.currentUser; on failure
    // the task's exception is thrown to the caller and initDevice does not run.
    suspend fun createUser(activity: Activity, email: String, password: String) : FirebaseUser?  {

        val resUser = suspendCancellableCoroutine<FirebaseUser?> { continuation ->

            auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "createUserWithEmail:success")
                    val currentUser = auth.currentUser
                    if (continuation.isActive) {
                        continuation.resume(currentUser){}
                    }
                } else {
                    Log.w(TAG, "createUserWithEmail:failure", task.exception)
                    if (continuation.isActive) {
                        continuation.resumeWithException(task.exception!!)
                    }
                }
            }
        }

        initDevice(resUser)
        return resUser
    }

    // Works like createUser but signs in to an existing account; a failed sign-in throws the
    // task's exception and skips initDevice.
    suspend fun loginByEmail(activity: Activity, email: String, password: String): FirebaseUser?  {

        val resUser = suspendCancellableCoroutine<FirebaseUser?> { continuation ->

            auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithEmail:success")
                    val currentUser = auth.currentUser
                    if (continuation.isActive) {
                        continuation.resume(currentUser){}
                    }
                } else {
                    Log.w(TAG, "signInWithEmail:failure", task.exception)
                    if (continuation.isActive) {
                        continuation.resumeWithException(task.exception!!)
                    }
                }
            }

        }

        initDevice(resUser)
        return resUser
    }


    // Reads the Google sign-in result from the intent and exchanges its ID token for a Firebase
    // credential to sign in with; then, as in the email paths, it runs initDevice and returns the
    // user.
    suspend fun completeLoginByGoogle(activity: Activity, data: Intent?) : FirebaseUser? {

        Log.d(TAG, "completeLoginByGoogle")


        val resUser = suspendCancellableCoroutine<FirebaseUser?> { continuation ->

            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)!!

                Log.d(TAG, "firebaseAuthWithGoogle:" + account.id)

                val idToken = account.idToken

                // No Firebase credential can be built without an ID token, so the call fails with
                // an exception instead.
                if (idToken == null) {
                    continuation.resumeWithException(Exception("No ID token"))
                } else {
                    val credential = GoogleAuthProvider.getCredential(idToken, null)

                    auth.signInWithCredential(credential)
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                Log.d(TAG, "signInWithCredential:success")
                                val currentUser = auth.currentUser
                                if (continuation.isActive) {
                                    continuation.resume(currentUser){}
                                }
                            } else {
                                Log.w(TAG, "signInWithCredential:failure", task.exception)
                                if (continuation.isActive) {
                                    continuation.resumeWithException(task.exception!!)
                                }
                            }
                        }
                }

            } catch (e: ApiException) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e)
                // getResult throws this ApiException when the Google sign-in in the intent failed,
                // and it reaches the caller unchanged.
                continuation.resumeWithException(e)
            }

        }
        initDevice(resUser)
        return resUser
    }
}
