/*
 * Launches GenericIdpActivity inside the calling app to run a federated sign-in or account link.
 * The Bundle given at construction is copied into the launch Intent as extras, and its provider-ID
 * entry is what getProviderId returns. startSignIn and startLink differ only in the Intent action.
 */
package auth.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.internal.GenericIdpActivity;

import auth.federated.FederatedProvider;

public final class IdpLaunchHandler extends FederatedProvider {

  public final Bundle extras;

  public IdpLaunchHandler(Bundle extras) {
    this.extras = extras;
  }

  @Override
  public final void startSignIn(Activity activity)
  {
    Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
    intent.setClass(activity, GenericIdpActivity.class);
    // Setting both the class and the app's own package keeps the Intent explicit, so it resolves
    // to GenericIdpActivity in this app rather than to another app handling the same action.
    intent.setPackage(activity.getPackageName());
    intent.putExtras(this.extras);
    activity.startActivity(intent);
  }

  public final String getProviderId() {
    // Returns null when the extras lack the provider-ID key.
    return this.extras.getString("com.google.firebase.auth.KEY_PROVIDER_ID");
  }

  public final void startLink(Activity activity) {
    Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_LINK");
    intent.setClass(activity, GenericIdpActivity.class);
    intent.setPackage(activity.getPackageName());
    intent.putExtras(this.extras);
    activity.startActivity(intent);
  }
}
