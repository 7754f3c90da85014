/*
 * Binds the fragment_rate_us_dialog layout: a FrameLayout root that is also exposed as list,
 * holding a FragmentContainerView found by the fragmentRateUs ID. inflate builds the tree and
 * calls bind. bind needs only that one child lookup to succeed, and throws a NullPointerException
 * naming the ID if it is missing.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentRateUsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentRateUs;

  /**
   * Same object as rootView, because bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final FrameLayout list;

  private FragmentRateUsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentRateUs, @NonNull FrameLayout list) {
    this.rootView = rootView;
    this.fragmentRateUs = fragmentRateUs;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for LayoutParams. Adding to the parent happens below, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_rate_us_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched so that, on failure, the exception below can name it.
    int id;
    missingId: {
      id = R.id.fragmentRateUs;
      FragmentContainerView fragmentRateUs = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateUs == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. No lookup happens here, so
      // this line cannot trigger the missing-view path.
      FrameLayout list = (FrameLayout) rootView;

      return new FragmentRateUsDialogBinding((FrameLayout) rootView, fragmentRateUs, list);
    }
    // Only reached when fragmentRateUs was not found, so id is always R.id.fragmentRateUs here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
