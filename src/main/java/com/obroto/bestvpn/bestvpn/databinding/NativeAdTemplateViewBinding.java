/*
 * Binds the native ad template layout, which is inflated into a caller-supplied parent that
 * becomes the binding's root. Its twelve required views include the Google Mobile Ads SDK's
 * NativeAdView and MediaView, alongside text views, a button, an image view, a rating bar and
 * layout containers. inflate attaches the layout to the parent and passes the parent to bind. bind
 * then resolves each child in order and throws with the resource name of the first one missing.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obroto.bestvpn.bestvpn.R;
import com.obroto.bestvpn.bestvpn.ui.FixedAspectRatioFrameLayout;

public final class NativeAdTemplateViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, that is the caller's parent rather than a view
   * defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final FixedAspectRatioFrameLayout mediaViewFixedRatio;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Found by id beneath the root, so this NativeAdView is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  private NativeAdTemplateViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull Button cta, @NonNull ImageView icon,
      @NonNull MediaView mediaView, @NonNull FixedAspectRatioFrameLayout mediaViewFixedRatio,
      @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.mediaViewFixedRatio = mediaViewFixedRatio;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the fragment bindings, there is no attach flag: the layout is always added to parent.
   */
  @NonNull
  public static NativeAdTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with message "parent" before inflation, since the annotation alone does not stop
    // a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent below.
    inflater.inflate(R.layout.native_ad_template_view, parent);
    // Binding the parent means lookups search under it and getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static NativeAdTemplateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup leaves id at the missing view's id and jumps to the error path. For
    // example, with native_ad_view absent, the first eight lookups succeed and the exception names
    // native_ad_view.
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
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      // The cast requires this id to be an SDK MediaView. A different view type throws
      // ClassCastException instead of breaking to the missing-view error.
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.media_view_fixed_ratio;
      // Both media_view and media_view_fixed_ratio are required separately, so a layout must
      // contain both ids.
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

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Construction happens only after all twelve lookups succeed; rootView needs no cast because
      // the field is typed View.
      return new NativeAdTemplateViewBinding(rootView, adNotificationView, background, body, cta,
          icon, mediaView, mediaViewFixedRatio, middle, nativeAdView, primary, ratingBar,
          secondary);
    }
    // The resource name lets the exception identify the missing view by name instead of by
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
