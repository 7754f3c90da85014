/*
 * Binds the switch_item layout: a FrameLayout root holding a radio group with two radio buttons.
 * The inflate overloads inflate the layout detached, add it to the parent if asked, then pass the
 * root to bind. bind finds the three children by ID. The root FrameLayout is stored both as
 * rootView and as customSwitchLayout.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

public final class SwitchItemBinding {
  private final FrameLayout rootView;

  public final RadioGroup customSwitch;

  public final FrameLayout customSwitchLayout;

  public final RadioButton openvpn;

  public final RadioButton wireguard;

  private SwitchItemBinding(FrameLayout rootView, RadioGroup customSwitch,
      FrameLayout customSwitchLayout, RadioButton openvpn,
      RadioButton wireguard) {
    this.rootView = rootView;
    this.customSwitch = customSwitch;
    this.customSwitchLayout = customSwitchLayout;
    this.openvpn = openvpn;
    this.wireguard = wireguard;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is returned detached, without layout parameters from a
   * container.
   */
  public static SwitchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView runs afterwards, so bind always gets the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchItemBinding bind(View rootView) {
    int id;
    missingId: {
      // customSwitch is looked up first, so if it is absent the message names customSwitch no
      // matter what else is missing.
      id = R.id.customSwitch;
      RadioGroup customSwitch = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      // The root is cast only after the first lookup. If customSwitch is missing, the error names
      // that ID even when the root is not a FrameLayout; otherwise a wrong root type throws
      // ClassCastException here.
      FrameLayout customSwitchLayout = (FrameLayout) rootView;

      id = R.id.openvpn;
      RadioButton openvpn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (openvpn == null) {
        break missingId;
      }

      id = R.id.wireguard;
      RadioButton wireguard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (wireguard == null) {
        break missingId;
      }

      return new SwitchItemBinding((FrameLayout) rootView, customSwitch, customSwitchLayout,
          openvpn, wireguard);
    }
    // Reports the last ID tried, which is the first absent one among customSwitch, openvpn and
    // wireguard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
