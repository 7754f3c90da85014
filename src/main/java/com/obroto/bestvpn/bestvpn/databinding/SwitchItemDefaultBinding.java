/*
 * Binds the switch_item_default layout: a FrameLayout root holding one Switch. The inflate
 * overloads inflate the layout detached, add it to the parent if requested, and call bind. The
 * single root object is kept both as rootView and as customSwitchLayout.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

public final class SwitchItemDefaultBinding {
  private final FrameLayout rootView;

  public final FrameLayout customSwitchLayout;

  public final Switch switchDefault;

  private SwitchItemDefaultBinding(FrameLayout rootView,
      FrameLayout customSwitchLayout, Switch switchDefault) {
    this.rootView = rootView;
    this.customSwitchLayout = customSwitchLayout;
    this.switchDefault = switchDefault;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static SwitchItemDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchItemDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.switch_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchItemDefaultBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // switchDefault is checked.
    FrameLayout customSwitchLayout = (FrameLayout) rootView;

    int id;
    // Only one child is required, so a failure here always reports switchDefault's resource name.
    missingId: {
      id = R.id.switchDefault;
      Switch switchDefault = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      return new SwitchItemDefaultBinding((FrameLayout) rootView, customSwitchLayout, switchDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
