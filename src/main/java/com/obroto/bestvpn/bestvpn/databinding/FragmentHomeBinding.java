/*
 * Binds the home screen layout, a ScrollView holding a connect button, a fragment container, an
 * image, a progress bar, a LinearLayout and a check box, to final fields. inflate builds
 * R.layout.fragment_home and passes its root to bind. bind resolves the six children by id in a
 * fixed order and either constructs the binding or throws, naming the first id it could not find.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentHomeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final FragmentContainerView curLocationFragment;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Holds the LinearLayout with id wgSwicthLayout; the field name follows that id as written.
   */
  @NonNull
  public final LinearLayout wgSwicthLayout;

  @NonNull
  public final CheckBox wstunCheck;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull Button connectButton,
      @NonNull FragmentContainerView curLocationFragment, @NonNull ImageView imageView3,
      @NonNull ProgressBar progressBar3, @NonNull LinearLayout wgSwicthLayout,
      @NonNull CheckBox wstunCheck) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.curLocationFragment = curLocationFragment;
    this.imageView3 = imageView3;
    this.progressBar3 = progressBar3;
    this.wgSwicthLayout = wgSwicthLayout;
    this.wstunCheck = wstunCheck;
  }

  /**
   * Returns the ScrollView that bind received, the same instance on every call.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the returned root detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if connect_button is present but cur_location_fragment is absent, the second check
    // breaks with id set to R.id.cur_location_fragment, and the later checks, such as wstunCheck,
    // never run even if those views are also absent.
    missingId: {
      id = R.id.connect_button;
      Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.cur_location_fragment;
      FragmentContainerView curLocationFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (curLocationFragment == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.wgSwicthLayout;
      LinearLayout wgSwicthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wgSwicthLayout == null) {
        break missingId;
      }

      id = R.id.wstunCheck;
      CheckBox wstunCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (wstunCheck == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so all six views must be descendants of the
      // ScrollView root passed in.
      return new FragmentHomeBinding((ScrollView) rootView, connectButton, curLocationFragment,
          imageView3, progressBar3, wgSwicthLayout, wstunCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing child always ends here with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
