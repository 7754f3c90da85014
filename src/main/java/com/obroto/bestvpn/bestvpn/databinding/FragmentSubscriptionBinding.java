/*
 * Binds the subscription layout, a ScrollView holding twelve required views. These include a
 * FragmentContainerView, a progress bar, three buttons and several text views. inflate produces
 * the tree and passes it to bind, which resolves the views one by one in declaration order and
 * aborts at the first missing id with its resource name. The constructor runs only when all twelve
 * are found, so a returned binding has every field set and its root typed as ScrollView.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as FragmentContainerView, so this field is the container view itself. Whatever is placed
   * inside it is not bound here.
   */
  @NonNull
  public final FragmentContainerView buttonsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button subscriptionCancel;

  @NonNull
  public final TextView subscriptionChangeNotice;

  @NonNull
  public final TextView subscriptionExpire;

  @NonNull
  public final Button subscriptionInvoices;

  @NonNull
  public final TextView subscriptionPayDate;

  @NonNull
  public final Button subscriptionSave;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private FragmentSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull FragmentContainerView buttonsContainer, @NonNull ProgressBar progressBar,
      @NonNull Button subscriptionCancel, @NonNull TextView subscriptionChangeNotice,
      @NonNull TextView subscriptionExpire, @NonNull Button subscriptionInvoices,
      @NonNull TextView subscriptionPayDate, @NonNull Button subscriptionSave,
      @NonNull TextView subscriptionStatus, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.progressBar = progressBar;
    this.subscriptionCancel = subscriptionCancel;
    this.subscriptionChangeNotice = subscriptionChangeNotice;
    this.subscriptionExpire = subscriptionExpire;
    this.subscriptionInvoices = subscriptionInvoices;
    this.subscriptionPayDate = subscriptionPayDate;
    this.subscriptionSave = subscriptionSave;
    this.subscriptionStatus = subscriptionStatus;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps inflation from adding the view. When attachToParent is
    // true, the explicit addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Twelve lookups share one exit: any null result breaks out with id left at the failing view's
    // id. For example, if subscriptionSave is missing, the first seven lookups succeed and the
    // message names subscriptionSave; later views are not checked.
    missingId: {
      id = R.id.buttons_container;
      // buttons_container comes first, so a layout missing it is reported before anything else.
      FragmentContainerView buttonsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscriptionCancel;
      Button subscriptionCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCancel == null) {
        break missingId;
      }

      id = R.id.subscriptionChangeNotice;
      TextView subscriptionChangeNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChangeNotice == null) {
        break missingId;
      }

      id = R.id.subscriptionExpire;
      TextView subscriptionExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpire == null) {
        break missingId;
      }

      id = R.id.subscriptionInvoices;
      Button subscriptionInvoices = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInvoices == null) {
        break missingId;
      }

      id = R.id.subscriptionPayDate;
      TextView subscriptionPayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPayDate == null) {
        break missingId;
      }

      id = R.id.subscriptionSave;
      Button subscriptionSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSave == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all children resolved. A different root type throws
      // ClassCastException here rather than in the lookups.
      return new FragmentSubscriptionBinding((ScrollView) rootView, buttonsContainer, progressBar,
          subscriptionCancel, subscriptionChangeNotice, subscriptionExpire, subscriptionInvoices,
          subscriptionPayDate, subscriptionSave, subscriptionStatus, textView5, textView6,
          textView7);
    }
    // The resource name in the message makes the missing view identifiable without decoding the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
