/*
 * Holds typed references to the views of the fragment_premium_switch_button layout so callers can
 * use them without repeated ID lookups. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order and builds the binding only when every
 * one is found. The first absent ID stops the lookups and raises a NullPointerException that names
 * it. Every field is final and points into the one view tree whose top LinearLayout getRoot
 * returns.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentPremiumSwitchButtonBinding implements ViewBinding {
  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  /**
   * Top of the inflated tree. bind takes premiumSwicthLayout from the same rootView, so both names
   * refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the very LinearLayout
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout premiumSwicthLayout;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final LinearLayout progressHideContainer;

  @NonNull
  public final LinearLayout subscriptionDesc1;

  @NonNull
  public final LinearLayout subscriptionDesc2;

  @NonNull
  public final LinearLayout subscriptionDesc3;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentPremiumSwitchButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull LinearLayout premiumSwicthLayout,
      @NonNull TextView price1, @NonNull TextView price2, @NonNull TextView price3,
      @NonNull ProgressBar progressBar4, @NonNull LinearLayout progressHideContainer,
      @NonNull LinearLayout subscriptionDesc1, @NonNull LinearLayout subscriptionDesc2,
      @NonNull LinearLayout subscriptionDesc3) {
    this.rootView = rootView;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.premiumSwicthLayout = premiumSwicthLayout;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.progressBar4 = progressBar4;
    this.progressHideContainer = progressHideContainer;
    this.subscriptionDesc1 = subscriptionDesc1;
    this.subscriptionDesc2 = subscriptionDesc2;
    this.subscriptionDesc3 = subscriptionDesc3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from and nothing is
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPremiumSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size LayoutParams for that parent,
    // while the attach step is left to the check below.
    View root = inflater.inflate(R.layout.fragment_premium_switch_button, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If it is not a LinearLayout, the cast below throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentPremiumSwitchButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and leaves id set to the lookup that
    // failed. For example, if price2 is absent, id is R.id.price2 and price3 onward are never
    // searched.
    missingId: {
      id = R.id.description1;
      TextView description1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      // The root fills this field, so no search is made and id is not updated here.
      LinearLayout premiumSwicthLayout = (LinearLayout) rootView;

      id = R.id.price1;
      TextView price1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressHideContainer;
      LinearLayout progressHideContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressHideContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc1;
      LinearLayout subscriptionDesc1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc1 == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc2;
      LinearLayout subscriptionDesc2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc2 == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc3;
      LinearLayout subscriptionDesc3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views. The root is cast again, which
      // cannot fail after the cast above succeeded.
      return new FragmentPremiumSwitchButtonBinding((LinearLayout) rootView, description1,
          description2, description3, header1, header2, header3, premiumSwicthLayout, price1,
          price2, price3, progressBar4, progressHideContainer, subscriptionDesc1, subscriptionDesc2,
          subscriptionDesc3);
    }
    // Turns the numeric ID back into its resource name, in the package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
