/*
 * Signs in or reauthenticates with an email-link credential once a reCAPTCHA token is available.
 * onRecaptchaToken logs whether the token is empty, then picks a path by the reauth flag. It
 * builds either an a_2 call bound to the stored user or an sk_2 call, attaches the matching result
 * handler, and returns the task produced by the auth's d0_2 client.
 */
package auth.core;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.a_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.android.gms.internal.firebase_auth_api.sk_2;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import auth.safetynet.RecaptchaTokenHandler;

public final class EmailLinkSignInTask extends RecaptchaTokenHandler {

  public final FirebaseAuth auth;
  public final boolean reauth;
  public final FirebaseUser user;
  public final EmailAuthCredential credential;

  public EmailLinkSignInTask(FirebaseAuth auth, boolean reauth, FirebaseUser user, EmailAuthCredential credential) {
    this.auth = auth;
    this.reauth = reauth;
    this.user = user;
    this.credential = credential;
  }

  @Override
  public final o8.b0_2 onRecaptchaToken(String token) {
    // A null or empty token is only logged; the request is still sent with it.
    if (TextUtils.isEmpty(token))
    {
      Log.i("FirebaseAuth", "Email link login/reauth with empty reCAPTCHA token");
    } else {
      Log.i("FirebaseAuth", "Got reCAPTCHA token for login/reauth with email link");
    }
    // Both handlers are created up front, but only one is used: ReauthResultHandler on the reauth
    // path, SignInCallback otherwise.
    ReauthResultHandler reauthCallback = new ReauthResultHandler(this.auth);
    SignInCallback signInCallback = new SignInCallback(this.auth);
    if (this.reauth)
    {
      d0_2 apiClient = this.auth.e;
      FirebaseUser user = this.user;
      z6.j_2.h(user);
      apiClient.getClass();
      a_2 callback = new a_2(this.credential, token);
      callback.d(this.auth.a);
      callback.e(user);
      callback.c(reauthCallback);
      // ReauthResultHandler also implements AuthErrorCallback, and here it is stored in f_3 as
      // well as passed to c.
      callback.f_3 = reauthCallback;

      return apiClient.a(callback);
    }
    d0_2 apiClient = this.auth.e;
    FirebaseAuth auth = this.auth;
    EmailAuthCredential credential = this.credential;
    apiClient.getClass();
    sk_2 callback = new sk_2(credential, token);
    callback.d(auth.a);
    callback.c(signInCallback);
    return apiClient.a(callback);
  }
}
