/*
 * View binding for the privacy screen: inflate() creates the layout and passes it to bind(), which
 * requires the accept button among the root's descendants and throws NullPointerException naming
 * the id if it is absent.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

/**
 * Typed references to the activity_privacy views: the accept button under a ConstraintLayout root.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button policyAcceptButton;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button policyAcceptButton) {
    this.rootView = rootView;
    this.policyAcceptButton = policyAcceptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; addView does the attach, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path after the block reports this id when the
      // button is missing.
      id = R.id.policy_accept_button;
      Button policyAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (policyAcceptButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, policyAcceptButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
