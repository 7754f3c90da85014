/*
 * Completes a sign-in: the response and user are checked, the response is applied to the user with
 * j0, and both go to FirebaseAuth.k with the flags true and false.
 */
package auth.core;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import auth.safetynet.AuthResultCallback;

public final class SignInCallback implements AuthResultCallback {

  public final FirebaseAuth auth;

  public SignInCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onSuccess(zzadg token, FirebaseUser user) {
    z6.j_2.h(token);
    z6.j_2.h(user);
    user.j0(token);
    FirebaseAuth auth = this.auth;
    auth.getClass();
    // The last flag is false here, whereas both reauth handlers pass true.
    FirebaseAuth.k(auth, user, token, true, false);
  }
}
