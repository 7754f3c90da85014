/*
 * Binds the views of the fragment_premium_switch_button_v2 layout to typed final fields, in the
 * same way as the first premium switch binding. This one adds a discount container, three price
 * description texts and textView22. Its three subscription rows are ConstraintLayouts rather than
 * LinearLayouts. inflate builds the tree and passes its root to bind. bind checks each required ID
 * in turn and either returns a complete binding or throws a NullPointerException naming the first
 * ID it could not find. getRoot gives back the top LinearLayout, which is also exposed as
 * premiumSwicthLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentPremiumSwitchButtonV2Binding implements ViewBinding {
  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  /**
   * Same object as premiumSwicthLayout, because bind fills both from the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout premiumSwicthLayout;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView priceDescription1;

  @NonNull
  public final TextView priceDescription2;

  @NonNull
  public final TextView priceDescription3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final LinearLayout progressHideContainer;

  /**
   * Cast to ConstraintLayout in bind, so the view carrying this ID in the v2 layout must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout subscriptionDesc1;

  @NonNull
  public final ConstraintLayout subscriptionDesc2;

  @NonNull
  public final ConstraintLayout subscriptionDesc3;

  @NonNull
  public final TextView textView22;

  /**
   * Only bind calls this, after confirming each of the twenty views is non-null.
   */
  private FragmentPremiumSwitchButtonV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull ConstraintLayout discountContainer,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull LinearLayout premiumSwicthLayout, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull TextView priceDescription1,
      @NonNull TextView priceDescription2, @NonNull TextView priceDescription3,
      @NonNull ProgressBar progressBar4, @NonNull LinearLayout progressHideContainer,
      @NonNull ConstraintLayout subscriptionDesc1, @NonNull ConstraintLayout subscriptionDesc2,
      @NonNull ConstraintLayout subscriptionDesc3, @NonNull TextView textView22) {
    this.rootView = rootView;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.discountContainer = discountContainer;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.premiumSwicthLayout = premiumSwicthLayout;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.priceDescription1 = priceDescription1;
    this.priceDescription2 = priceDescription2;
    this.priceDescription3 = priceDescription3;
    this.progressBar4 = progressBar4;
    this.progressHideContainer = progressHideContainer;
    this.subscriptionDesc1 = subscriptionDesc1;
    this.subscriptionDesc2 = subscriptionDesc2;
    this.subscriptionDesc3 = subscriptionDesc3;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumSwitchButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumSwitchButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Adding to it happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_premium_switch_button_v2, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the v2 layout, which must be a LinearLayout. The field types must match
   * the view classes in that layout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentPremiumSwitchButtonV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that lookup's ID,
    // so only one missing view is ever reported even if several are absent.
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

      id = R.id.discountContainer;
      ConstraintLayout discountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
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

      // Not a lookup: the root itself fills this field, and id keeps the previous value
      // R.id.header3, but no break can occur here.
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

      // The resource ID is price_description1 while the field is priceDescription1, so the field
      // name does not match the ID letter for letter.
      id = R.id.price_description1;
      TextView priceDescription1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDescription1 == null) {
        break missingId;
      }

      id = R.id.price_description2;
      TextView priceDescription2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDescription2 == null) {
        break missingId;
      }

      id = R.id.price_description3;
      TextView priceDescription3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceDescription3 == null) {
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
      ConstraintLayout subscriptionDesc1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc1 == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc2;
      ConstraintLayout subscriptionDesc2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc2 == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc3;
      ConstraintLayout subscriptionDesc3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc3 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded.
      return new FragmentPremiumSwitchButtonV2Binding((LinearLayout) rootView, description1,
          description2, description3, discountContainer, header1, header2, header3,
          premiumSwicthLayout, price1, price2, price3, priceDescription1, priceDescription2,
          priceDescription3, progressBar4, progressHideContainer, subscriptionDesc1,
          subscriptionDesc2, subscriptionDesc3, textView22);
    }
    // getResourceName converts the failing ID to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
