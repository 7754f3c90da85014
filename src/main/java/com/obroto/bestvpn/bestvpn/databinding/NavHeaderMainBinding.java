/*
 * Gives typed access to a nav_header_main layout: a LinearLayout root holding an ImageView, two
 * TextViews and a Button. inflate builds the tree and passes it to bind, which resolves the four
 * children in a fixed order. bind either returns a holder of final references or throws, naming
 * the first ID it could not find. No view here is filled in or given a listener; callers do that
 * through the public fields.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loggedHeaderEmail;

  @NonNull
  public final ImageView loggedHeaderIcon;

  @NonNull
  public final Button loggedHeaderLogout;

  @NonNull
  public final TextView loggedHeaderName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loggedHeaderEmail, @NonNull ImageView loggedHeaderIcon,
      @NonNull Button loggedHeaderLogout, @NonNull TextView loggedHeaderName) {
    this.rootView = rootView;
    this.loggedHeaderEmail = loggedHeaderEmail;
    this.loggedHeaderIcon = loggedHeaderIcon;
    this.loggedHeaderLogout = loggedHeaderLogout;
    this.loggedHeaderName = loggedHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent, which bind then
    // searches; attachment happens afterwards only on request, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if
    // logged_header_email and logged_header_icon resolve but logged_header_logout does not, id is
    // left at R.id.logged_header_logout and logged_header_name is never searched.
    missingId: {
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

      // Reached only when all four views were found; the root cast requires a LinearLayout and
      // throws ClassCastException for any other type.
      return new NavHeaderMainBinding((LinearLayout) rootView, loggedHeaderEmail, loggedHeaderIcon,
          loggedHeaderLogout, loggedHeaderName);
    }
    // Only the break path arrives here, so the message names the single missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
