/*
 * Binds the connected-state home layout: a ConstraintLayout root with an ad container, two
 * buttons, three text views and a TemplateView from the app's own services.ads package. inflate
 * builds R.layout.fragment_home_connected and passes the root to bind. bind looks up the seven
 * children in order, stores them through the private constructor, and throws naming the first id
 * that has no matching view.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obroto.bestvpn.bestvpn.R;
import com.obroto.bestvpn.bestvpn.services.ads.TemplateView;

public final class FragmentHomeConnectedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView connectionDurationText;

  @NonNull
  public final TextView connectionInSpeed;

  @NonNull
  public final TextView connectionOutSpeed;

  @NonNull
  public final Button fixConnectionButton;

  /**
   * Typed as the app's TemplateView, so bind's cast requires the view with id my_template to be
   * that class or a subclass.
   */
  @NonNull
  public final TemplateView myTemplate;

  private FragmentHomeConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull Button connectButton,
      @NonNull TextView connectionDurationText, @NonNull TextView connectionInSpeed,
      @NonNull TextView connectionOutSpeed, @NonNull Button fixConnectionButton,
      @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.connectButton = connectButton;
    this.connectionDurationText = connectionDurationText;
    this.connectionInSpeed = connectionInSpeed;
    this.connectionOutSpeed = connectionOutSpeed;
    this.fixConnectionButton = fixConnectionButton;
    this.myTemplate = myTemplate;
  }

  /**
   * Returns the ConstraintLayout root, which bind cast from the view it was given.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false, and attaching is
    // left to the following step.
    View root = inflater.inflate(R.layout.fragment_home_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run from adContainer to my_template, so a layout that lacks both reports
    // adContainer.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.connection_duration_text;
      TextView connectionDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectionDurationText == null) {
        break missingId;
      }

      id = R.id.connection_in_speed;
      TextView connectionInSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectionInSpeed == null) {
        break missingId;
      }

      id = R.id.connection_out_speed;
      TextView connectionOutSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectionOutSpeed == null) {
        break missingId;
      }

      id = R.id.fix_connection_button;
      Button fixConnectionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fixConnectionButton == null) {
        break missingId;
      }

      id = R.id.my_template;
      // This is the only cast to an app-defined class in this method; a platform view left under
      // this id throws ClassCastException here rather than the missing-view exception.
      TemplateView myTemplate = (TemplateView) ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all seven children have
      // been found.
      return new FragmentHomeConnectedBinding((ConstraintLayout) rootView, adContainer,
          connectButton, connectionDurationText, connectionInSpeed, connectionOutSpeed,
          fixConnectionButton, myTemplate);
    }
    // The id reaching this point is always the one assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
