/*
 * Binds the loading screen layout, a ConstraintLayout root with a fragment container, a logo
 * image, a no-connection text view and a progress bar, to final fields. inflate builds
 * R.layout.fragment_loading and hands the root to bind. bind finds the four children in order and
 * either builds the binding or throws naming the first id it could not find.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Named after the layout id no_interntet_text as written; bind looks it up by that id.
   */
  @NonNull
  public final TextView noInterntetText;

  /**
   * The id progressBar3 also appears in the home layout; lookups start from this binding's own
   * root, so only a descendant of that root is found.
   */
  @NonNull
  public final ProgressBar progressBar3;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView logoImage,
      @NonNull TextView noInterntetText, @NonNull ProgressBar progressBar3) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.logoImage = logoImage;
    this.noInterntetText = noInterntetText;
    this.progressBar3 = progressBar3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: with fragmentContainerView and logo_image present but no_interntet_text missing,
    // the third check breaks and the message names no_interntet_text; progressBar3 is never looked
    // up.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.no_interntet_text;
      TextView noInterntetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInterntetText == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all four children are found.
      return new FragmentLoadingBinding((ConstraintLayout) rootView, fragmentContainerView,
          logoImage, noInterntetText, progressBar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
