/*
 * Binds the native ad loader layout, which is inflated straight into a caller-supplied parent, and
 * that parent then serves as the binding's root. It exposes text views, two ConstraintLayouts,
 * FrameLayouts for body, cta, icon and rating bar, and a FixedAspectRatioFrameLayout for media.
 * inflate adds the layout's views to the parent and passes the parent to bind. bind then resolves
 * ten children in order, throwing on the first one it cannot find.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;
import com.obroto.bestvpn.bestvpn.ui.FixedAspectRatioFrameLayout;

public final class NativeAdLoaderViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, for inflate the caller's
   * parent, rather than a root fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final FrameLayout cta;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final FixedAspectRatioFrameLayout mediaViewFixedRatio;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final TextView primary;

  @NonNull
  public final FrameLayout ratingBar2;

  @NonNull
  public final TextView secondary;

  private NativeAdLoaderViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull FrameLayout body, @NonNull FrameLayout cta, @NonNull FrameLayout icon,
      @NonNull FixedAspectRatioFrameLayout mediaViewFixedRatio,
      @NonNull ConstraintLayout middle, @NonNull TextView primary,
      @NonNull FrameLayout ratingBar2, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaViewFixedRatio = mediaViewFixedRatio;
    this.middle = middle;
    this.primary = primary;
    this.ratingBar2 = ratingBar2;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag: the layout always goes into the given parent, so a parent is
   * required.
   */
  @NonNull
  public static NativeAdLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check fails before any inflation
    // happens, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the layout's views
    // become part of the parent's hierarchy.
    inflater.inflate(R.layout.native_ad_loader_view, parent);
    // bind receives the parent, not the value inflate returned. Lookups therefore run under
    // parent, and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static NativeAdLoaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Ten lookups share one exit, with id holding the id of the lookup that failed. For example,
    // if icon is missing, ad_notification_view, background, body and cta pass, and the message
    // names icon.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      FrameLayout body = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      FrameLayout cta = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view_fixed_ratio;
      // Typed with the app's own FixedAspectRatioFrameLayout, so the view with this id must be of
      // that class or the cast throws ClassCastException.
      FixedAspectRatioFrameLayout mediaViewFixedRatio =
          (FixedAspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaViewFixedRatio == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar2;
      FrameLayout ratingBar2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // rootView is passed uncast because the field is a View, so any view type is accepted as
      // root.
      return new NativeAdLoaderViewBinding(rootView, adNotificationView, background, body, cta,
          icon, mediaViewFixedRatio, middle, primary, ratingBar2, secondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
