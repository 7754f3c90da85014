/*
 * Wraps the subscription_button layout so callers reach its price, title and save views as typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by ID and builds the instance, and it can also be
 * called on a view inflated elsewhere. The root ConstraintLayout also serves as the buyButton
 * field, so both name one view.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obroto.bestvpn.bestvpn.R;

public final class SubscriptionButtonBinding {
  /**
   * Returned by getRoot and getRootLayout; it is the same object as buyButton, since bind passes
   * the cast root for both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout buyButton;

  public final LinearLayout buyButtonLinearLayout;

  public final TextView buyPriceText;

  public final FrameLayout buySaveFrameLayout;

  public final TextView buySaveText;

  public final TextView buyTitleText;

  private SubscriptionButtonBinding(ConstraintLayout rootView,
      ConstraintLayout buyButton, LinearLayout buyButtonLinearLayout,
      TextView buyPriceText, FrameLayout buySaveFrameLayout,
      TextView buySaveText, TextView buyTitleText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyButtonLinearLayout = buyButtonLinearLayout;
    this.buyPriceText = buyPriceText;
    this.buySaveFrameLayout = buySaveFrameLayout;
    this.buySaveText = buySaveText;
    this.buyTitleText = buyTitleText;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for callers that only need a generic
   * view.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout parameters from a container
   * and stays detached until the caller adds it.
   */
  public static SubscriptionButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubscriptionButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the root passed to bind is the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionButtonBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
    // lookup runs.
    ConstraintLayout buyButton = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // that view, and success returns from inside the block. For example, if buy_save_text is
    // absent, the three earlier lookups pass and id still holds R.id.buy_save_text when the break
    // happens.
    missingId: {
      id = R.id.buy_button_linear_layout;
      LinearLayout buyButtonLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.buy_price_text;
      TextView buyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceText == null) {
        break missingId;
      }

      id = R.id.buy_save_frame_layout;
      FrameLayout buySaveFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buySaveFrameLayout == null) {
        break missingId;
      }

      id = R.id.buy_save_text;
      TextView buySaveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buySaveText == null) {
        break missingId;
      }

      id = R.id.buy_title_text;
      TextView buyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyTitleText == null) {
        break missingId;
      }

      return new SubscriptionButtonBinding((ConstraintLayout) rootView, buyButton,
          buyButtonLinearLayout, buyPriceText, buySaveFrameLayout, buySaveText, buyTitleText);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
