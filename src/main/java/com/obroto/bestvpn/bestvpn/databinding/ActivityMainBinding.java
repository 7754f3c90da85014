/*
 * View binding for the main activity: inflate() builds the layout and defers to bind(), which
 * looks up the one required child by id and wraps it with the root, failing fast when the layout
 * lacks it.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

/**
 * Typed references to the activity_main views: the progress overlay under a DrawerLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout progressBarLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so addView below is the only attach; a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id always holds the id last tried, so
    // the error names the missing view.
    missingId: {
      id = R.id.progressBarLayout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, progressBarLayout);
    }
    // getResourceName turns the int id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
