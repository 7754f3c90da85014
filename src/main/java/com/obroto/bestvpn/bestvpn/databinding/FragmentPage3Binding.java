/*
 * Binds the fragment_page3 layout to typed fields: the FixedAspectRatioFrameLayout root plus the
 * description and title text views and the iconImage image view. inflate creates the layout and
 * then runs bind, which searches for each child by ID. bind is the only place a binding is
 * constructed, so every field is non-null once an instance exists.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;
import com.obroto.bestvpn.bestvpn.ui.FixedAspectRatioFrameLayout;

public final class FragmentPage3Binding {
  @NonNull
  private final FixedAspectRatioFrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  private FragmentPage3Binding(@NonNull FixedAspectRatioFrameLayout rootView,
      @NonNull TextView description, @NonNull ImageView iconImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.iconImage = iconImage;
    this.title = title;
  }

  @NonNull
  public FixedAspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attach makes the inflater return the layout's root, not parent. Attaching then
    // happens separately through addView, which is only safe to request with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, iconImage, title. The first one that returns null
    // breaks out of this block, leaving id at that view's ID for the exception message; for
    // example, a missing description is reported before the other two are searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a FixedAspectRatioFrameLayout for this cast to succeed.
      return new FragmentPage3Binding((FixedAspectRatioFrameLayout) rootView, description,
          iconImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
