/*
 * Handles reauthentication results for a FirebaseAuth. On success it checks both arguments,
 * applies the response to the user with j0, then passes both to FirebaseAuth.k with both flags
 * true. Errors with one of four status codes call auth.f().
 */
package auth.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import auth.safetynet.AuthErrorCallback;
import auth.safetynet.AuthResultCallback;

public final class ReauthResultHandler implements AuthResultCallback, AuthErrorCallback {
  public final FirebaseAuth auth;

  public ReauthResultHandler(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onSuccess(zzadg response, FirebaseUser user) {
    z6.j_2.h(response);
    z6.j_2.h(user);
    user.j0(response);
    FirebaseAuth.k(this.auth, user, response, true, true);
  }

  @Override
  public final void onError(Status status) {
    int statusCode = status.c;
    // Only 17011, 17021, 17005 and 17091 lead to auth.f(); any other status is ignored here.
    if ((statusCode == 17011) || (statusCode == 17021) || (statusCode == 17005) || (statusCode == 17091)) {
      this.auth.f();
      return;
    }
  }
}
