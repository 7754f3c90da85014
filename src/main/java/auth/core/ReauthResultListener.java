/*
 * Passes reauthentication results to FirebaseAuth.k with both flags true, without checking the
 * arguments or calling j0 on the user first. Error statuses 17011, 17021 and 17005 call auth.f(),
 * and all others are ignored.
 */
package auth.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import auth.safetynet.AuthErrorCallback;
import auth.safetynet.AuthResultCallback;

public final class ReauthResultListener implements AuthResultCallback, AuthErrorCallback
{
  public final FirebaseAuth auth;

  public ReauthResultListener(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override
  public final void onSuccess(zzadg response, FirebaseUser user) {
    FirebaseAuth.k(this.auth, user, response, true, true);
  }

  @Override
  public final void onError(Status status) {
    int statusCode = status.c;
    // Unlike ReauthResultHandler, 17091 is not in this list, so that status leaves auth untouched.
    if ((statusCode == 17011) || (statusCode == 17021) || (statusCode == 17005)) {
      this.auth.f();
      return;
    }
  }
}
