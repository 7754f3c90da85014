/*
 * Binds the fragment_rate_us layout: two images, a text view, and two FrameLayouts exposed as
 * thumbUpButton and thumbDownButton, under a ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind looks up all five IDs in order and returns a binding only if none
 * is missing. Otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView15;

  /**
   * Declared as a FrameLayout, so the view with this ID must be a FrameLayout, or bind's cast
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout thumbDownButton;

  @NonNull
  public final FrameLayout thumbUpButton;

  /**
   * Private: bind is the only caller and has already rejected null for each view.
   */
  private FragmentRateUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull TextView textView15,
      @NonNull FrameLayout thumbDownButton, @NonNull FrameLayout thumbUpButton) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView15 = textView15;
    this.thumbDownButton = thumbDownButton;
    this.thumbUpButton = thumbUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams. Attachment waits for the check below.
    View root = inflater.inflate(R.layout.fragment_rate_us, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so a break here reports exactly the view that was absent. For
    // example, a missing thumbDownButton reports its ID and skips thumbUpButton.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.thumbDownButton;
      FrameLayout thumbDownButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbDownButton == null) {
        break missingId;
      }

      id = R.id.thumbUpButton;
      FrameLayout thumbUpButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumbUpButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentRateUsBinding((ConstraintLayout) rootView, imageView7, imageView8,
          textView15, thumbDownButton, thumbUpButton);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
