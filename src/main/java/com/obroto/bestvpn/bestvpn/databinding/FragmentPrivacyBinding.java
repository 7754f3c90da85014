/*
 * Gives typed access to the four views of the fragment_privacy layout: an accept button, a title,
 * body text and a link text. inflate builds the tree and passes it to bind. bind must find every
 * one of the four IDs or it throws a NullPointerException naming the first missing one. The root
 * is a ConstraintLayout returned by getRoot.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button policyAcceptButton;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final TextView privacyLink;

  /**
   * Private, so instances come only from bind, after all four lookups succeed.
   */
  private FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button policyAcceptButton, @NonNull TextView policyText,
      @NonNull TextView policyTitle, @NonNull TextView privacyLink) {
    this.rootView = rootView;
    this.policyAcceptButton = policyAcceptButton;
    this.policyText = policyText;
    this.policyTitle = policyTitle;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root and must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams suit it. Attaching is done below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed. For example, a missing policy_title is reported
    // while privacyLink is never searched.
    missingId: {
      id = R.id.policy_accept_button;
      Button policyAcceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (policyAcceptButton == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.policy_title;
      TextView policyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      TextView privacyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, policyAcceptButton, policyText,
          policyTitle, privacyLink);
    }
    // Builds the error text from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
