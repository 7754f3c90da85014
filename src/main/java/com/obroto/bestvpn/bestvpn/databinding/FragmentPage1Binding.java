/*
 * Binds the fragment_page1 layout, whose root is a FixedAspectRatioFrameLayout, to three child
 * views: a description text, an icon image and a title text. inflate builds the view tree and
 * hands its root to bind. bind finds the children in that order and creates the binding through
 * the private constructor only if all three exist, so the public fields are never null.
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

public final class FragmentPage1Binding {
  @NonNull
  private final FixedAspectRatioFrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  private FragmentPage1Binding(@NonNull FixedAspectRatioFrameLayout rootView,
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
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent. The root is attached
    // by hand afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage1Binding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this labeled block with id still holding the ID of the view just looked up,
    // skipping the return and falling through to the throw. For example, if iconImage is absent,
    // id is R.id.iconImage and the message names it.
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

      // The root must be a FixedAspectRatioFrameLayout, or this cast fails.
      return new FragmentPage1Binding((FixedAspectRatioFrameLayout) rootView, description,
          iconImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
