/*
 * Wraps the loading-animation layout, whose root is itself the only bound view, so bind performs
 * no child lookups. inflate builds R.layout.fragment_loading_animation and passes the root to
 * bind.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentLoadingAnimationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root once for each field and passes both to the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout animLayout;

  private FragmentLoadingAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animLayout) {
    this.rootView = rootView;
    this.animLayout = animLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message "rootView" before any cast; a non-null root of
    // another type fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout animLayout = (ConstraintLayout) rootView;

    return new FragmentLoadingAnimationBinding((ConstraintLayout) rootView, animLayout);
  }
}
