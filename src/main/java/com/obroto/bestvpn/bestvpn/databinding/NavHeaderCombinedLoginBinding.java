/*
 * Gives typed access to a nav_header_combined_login layout: a LinearLayout root containing two
 * LinearLayout sections, loggedHeader and loginHeader, plus an icon, two text views and two
 * buttons. inflate builds the tree and passes it to bind, which resolves all seven children in a
 * fixed order. bind either returns a holder of final references or throws, naming the first ID it
 * could not find. This class only exposes the views; it does not show, hide or fill any of them,
 * so switching between the two sections is the caller's job through these fields.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class NavHeaderCombinedLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both section containers are exposed at once; which of them is visible is not decided anywhere
   * in this class.
   */
  @NonNull
  public final LinearLayout loggedHeader;

  @NonNull
  public final TextView loggedHeaderEmail;

  @NonNull
  public final ImageView loggedHeaderIcon;

  @NonNull
  public final Button loggedHeaderLogout;

  @NonNull
  public final TextView loggedHeaderName;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginHeader;

  private NavHeaderCombinedLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loggedHeader, @NonNull TextView loggedHeaderEmail,
      @NonNull ImageView loggedHeaderIcon, @NonNull Button loggedHeaderLogout,
      @NonNull TextView loggedHeaderName, @NonNull Button login,
      @NonNull LinearLayout loginHeader) {
    this.rootView = rootView;
    this.loggedHeader = loggedHeader;
    this.loggedHeaderEmail = loggedHeaderEmail;
    this.loggedHeaderIcon = loggedHeaderIcon;
    this.loggedHeaderLogout = loggedHeaderLogout;
    this.loggedHeaderName = loggedHeaderName;
    this.login = login;
    this.loginHeader = loginHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderCombinedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderCombinedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of the parent, so bind searches the
    // right tree; the optional addView follows. attachToParent set to true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.nav_header_combined_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderCombinedLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The seven lookups run top to bottom and the first null result jumps out. For example, if
    // logged_header and logged_header_email resolve but logged_header_icon does not, id still
    // holds R.id.logged_header_icon at the throw and the remaining four IDs are never searched.
    missingId: {
      id = R.id.logged_header;
      LinearLayout loggedHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loggedHeader == null) {
        break missingId;
      }

      id = R.id.logged_header_email;
      TextView loggedHeaderEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loggedHeaderEmail == null) {
        break missingId;
      }

      id = R.id.logged_header_icon;
      ImageView loggedHeaderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loggedHeaderIcon == null) {
        break missingId;
      }

      id = R.id.logged_header_logout;
      Button loggedHeaderLogout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loggedHeaderLogout == null) {
        break missingId;
      }

      id = R.id.logged_header_name;
      TextView loggedHeaderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loggedHeaderName == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = (Button) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_header;
      LinearLayout loginHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires a LinearLayout and
      // throws ClassCastException for any other root type.
      return new NavHeaderCombinedLoginBinding((LinearLayout) rootView, loggedHeader,
          loggedHeaderEmail, loggedHeaderIcon, loggedHeaderLogout, loggedHeaderName, login,
          loginHeader);
    }
    // Only the break path gets here, so the message names the one missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
