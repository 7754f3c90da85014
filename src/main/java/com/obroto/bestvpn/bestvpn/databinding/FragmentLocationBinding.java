/*
 * Binds a location entry layout, a LinearLayout root with a location icon, a message text view, a
 * FrameLayout and a second text view, to final fields. inflate builds R.layout.fragment_location
 * and passes the root to bind, which finds the four children by id, builds the binding, or throws
 * naming the first missing id.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentLocationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView messageContent;

  /**
   * Bound as a FrameLayout, so the view with id premium_buble must be a FrameLayout or subclass,
   * or bind's cast fails.
   */
  @NonNull
  public final FrameLayout premiumBuble;

  @NonNull
  public final TextView textView2;

  private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView locationIcon,
      @NonNull TextView messageContent, @NonNull FrameLayout premiumBuble,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.messageContent = messageContent;
    this.premiumBuble = premiumBuble;
    this.textView2 = textView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Checks run location_icon, messageContent, premium_buble, textView2; the first one absent
    // stops the block.
    missingId: {
      id = R.id.location_icon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.premium_buble;
      FrameLayout premiumBuble = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiumBuble == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type passes the child checks
      // and then fails this cast.
      return new FragmentLocationBinding((LinearLayout) rootView, locationIcon, messageContent,
          premiumBuble, textView2);
    }
    // Turns the failed numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
