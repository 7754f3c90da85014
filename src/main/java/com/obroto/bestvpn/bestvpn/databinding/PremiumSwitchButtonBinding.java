/*
 * Gives typed access to a RadioGroup and three RadioButtons from premium_switch_button. Its only
 * inflate requires a parent and adds the layout's content directly into it, then binds from that
 * parent. The binding's root is therefore the caller's container rather than a view created by
 * inflation. bind can also be called on any existing view that contains these four IDs.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.obroto.bestvpn.bestvpn.R;

public final class PremiumSwitchButtonBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view owned
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup customSwitch;

  @NonNull
  public final RadioButton mounth;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final RadioButton year;

  private PremiumSwitchButtonBinding(@NonNull View rootView, @NonNull RadioGroup customSwitch,
      @NonNull RadioButton mounth, @NonNull RadioButton week, @NonNull RadioButton year) {
    this.rootView = rootView;
    this.customSwitch = customSwitch;
    this.mounth = mounth;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumSwitchButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The four lookups run in order and stop at the first null. For example, if customSwitch is
    // found but mounth is not, id stays at R.id.mounth and week and year are never searched.
    missingId: {
      id = R.id.customSwitch;
      RadioGroup customSwitch = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.mounth;
      RadioButton mounth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (mounth == null) {
        break missingId;
      }

      id = R.id.week;
      RadioButton week = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      RadioButton year = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted, unlike the layouts that
      // require a specific root class.
      return new PremiumSwitchButtonBinding(rootView, customSwitch, mounth, week, year);
    }
    // Reached only through a break, so the message carries the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PremiumSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check throws a NullPointerException
    // with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is then
    // given parent rather than the return value.
    inflater.inflate(R.layout.premium_switch_button, parent);
    return bind(parent);
  }
}
