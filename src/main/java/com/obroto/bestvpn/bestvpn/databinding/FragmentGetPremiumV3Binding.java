/*
 * Gives typed access to the premium-purchase screen layout: a ScrollView root holding three
 * buttons, a fragment container, three images, a progress bar and five text views. inflate builds
 * R.layout.fragment_get_premium_v3 and hands its root to bind, and bind can also be called
 * directly on a view already inflated from that layout. bind looks up each child once and the
 * private constructor stores the results in final fields, so every field keeps pointing at the
 * same view for the binding's whole life.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentGetPremiumV3Binding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ScrollView, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FragmentContainerView buttonsContainer;

  @NonNull
  public final Button getPremiumButton;

  @NonNull
  public final Button getTrialButton;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button restorePurchaseButton;

  @NonNull
  public final TextView supscriptionTerm2;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView8;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentGetPremiumV3Binding(@NonNull ScrollView rootView,
      @NonNull FragmentContainerView buttonsContainer, @NonNull Button getPremiumButton,
      @NonNull Button getTrialButton, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView9, @NonNull ProgressBar progressBar,
      @NonNull Button restorePurchaseButton, @NonNull TextView supscriptionTerm2,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.getPremiumButton = getPremiumButton;
    this.getTrialButton = getTrialButton;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.progressBar = progressBar;
    this.restorePurchaseButton = restorePurchaseButton;
    this.supscriptionTerm2 = supscriptionTerm2;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView8 = textView8;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and the caller
   * must place it in a hierarchy.
   */
  @NonNull
  public static FragmentGetPremiumV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetPremiumV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate would otherwise
    // return parent rather than the layout's own root, and bind needs that root; parent is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_get_premium_v3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and needs a non-null parent; the root is
      // appended as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetPremiumV3Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // When every lookup succeeds, the return inside the block runs; a break jumps past the block
    // with id still holding the failed lookup's id, so the check order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.buttons_container;
      // A view with this id that has another class is not reported as missing; the cast throws
      // ClassCastException instead.
      FragmentContainerView buttonsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.getPremiumButton;
      Button getPremiumButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getPremiumButton == null) {
        break missingId;
      }

      id = R.id.getTrialButton;
      Button getTrialButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getTrialButton == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restorePurchaseButton;
      Button restorePurchaseButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseButton == null) {
        break missingId;
      }

      id = R.id.supscriptionTerm2;
      TextView supscriptionTerm2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supscriptionTerm2 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen children are found, so a wrong root type is
      // noticed only once the child checks pass.
      return new FragmentGetPremiumV3Binding((ScrollView) rootView, buttonsContainer,
          getPremiumButton, getTrialButton, imageView11, imageView12, imageView9, progressBar,
          restorePurchaseButton, supscriptionTerm2, textView23, textView24, textView25, textView8);
    }
    // getResourceName turns the numeric id into a package:type/entry name; a missing trial button,
    // for example, reports "...:id/getTrialButton" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
