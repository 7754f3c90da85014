/*
 * View binding for a single row of the app list: inflate() builds the row and bind() resolves the
 * icon and the switch in that order, returning a binding only when both exist and otherwise
 * throwing with the first missing id.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

/**
 * Typed references to one fragment_apps row: the app icon and its switch under a LinearLayout
 * root.
 */
public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchView;

  private FragmentAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order; if both views are missing, the message names imageView because the
      // block exits at the first null.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws.
      return new FragmentAppsBinding((LinearLayout) rootView, imageView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
