/*
 * Binds the switch_button_item layout, a radio group with one button per connection option, to
 * typed fields. Here inflate places the layout's contents directly into the given parent and binds
 * the parent itself. So rootView is the caller's container, not a view owned by the layout. bind
 * resolves all seven IDs in a fixed order and fails on the first one it cannot find.
 */
package com.obroto.bestvpn.bestvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import com.obroto.bestvpn.bestvpn.R;

public final class SwitchButtonItemBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent container.
   */
  private final View rootView;

  public final RadioButton auto;

  public final RadioGroup customSwitch;

  public final RadioButton openvpn;

  public final RadioButton openvpnWstun;

  public final RadioButton shadowsocks;

  public final RadioButton wireguard;

  public final RadioButton wireguardWstun;

  private SwitchButtonItemBinding(View rootView, RadioButton auto,
      RadioGroup customSwitch, RadioButton openvpn,
      RadioButton openvpnWstun, RadioButton shadowsocks,
      RadioButton wireguard, RadioButton wireguardWstun) {
    this.rootView = rootView;
    this.auto = auto;
    this.customSwitch = customSwitch;
    this.openvpn = openvpn;
    this.openvpnWstun = openvpnWstun;
    this.shadowsocks = shadowsocks;
    this.wireguard = wireguard;
    this.wireguardWstun = wireguardWstun;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: parent is required and is checked first, so the exception names
   * "parent" instead of the failure happening inside the inflater.
   */
  public static SwitchButtonItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated children to parent. bind then receives parent
    // rather than the return value, because its lookups search beneath the given view.
    inflater.inflate(R.layout.switch_button_item, parent);
    return bind(parent);
  }

  public static SwitchButtonItemBinding bind(View rootView) {
    int id;
    // The lookup order is auto, customSwitch, openvpn, openvpn_wstun, shadowsocks, wireguard,
    // wireguard_wstun. The reported ID is the first missing one in that order: if both shadowsocks
    // and wireguard are absent, the message names shadowsocks.
    missingId: {
      id = R.id.auto;
      RadioButton auto = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.customSwitch;
      RadioGroup customSwitch = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.openvpn;
      RadioButton openvpn = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (openvpn == null) {
        break missingId;
      }

      id = R.id.openvpn_wstun;
      RadioButton openvpnWstun = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (openvpnWstun == null) {
        break missingId;
      }

      id = R.id.shadowsocks;
      RadioButton shadowsocks = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (shadowsocks == null) {
        break missingId;
      }

      id = R.id.wireguard;
      RadioButton wireguard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (wireguard == null) {
        break missingId;
      }

      id = R.id.wireguard_wstun;
      RadioButton wireguardWstun = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (wireguardWstun == null) {
        break missingId;
      }

      return new SwitchButtonItemBinding(rootView, auto, customSwitch, openvpn, openvpnWstun,
          shadowsocks, wireguard, wireguardWstun);
    }
    // id still holds the ID of the lookup that returned null; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
