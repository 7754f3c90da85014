/*
 * Binds the fragment_page2 layout's FixedAspectRatioFrameLayout root and its description,
 * iconImage and title views into final fields. Either inflate overload builds the layout and calls
 * bind, and only bind invokes the private constructor. A binding is created only when all three
 * children are found.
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

public final class FragmentPage2Binding {
  @NonNull
  private final FixedAspectRatioFrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  private FragmentPage2Binding(@NonNull FixedAspectRatioFrameLayout rootView,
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
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the inflated root rather than parent, and bind gets
    // the layout's own root. When attachToParent is true, the view is added to parent directly, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block returns only when all three lookups succeed. Each failed check breaks out
    // with id still naming the failing view: for example, a missing title leaves id at R.id.title,
    // and the throw below reports it.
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

      // This cast assumes the layout root is a FixedAspectRatioFrameLayout.
      return new FragmentPage2Binding((FixedAspectRatioFrameLayout) rootView, description,
          iconImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
