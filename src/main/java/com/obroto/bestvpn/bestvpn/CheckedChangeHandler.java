/*
 * Sends a checked-state change to one of two static handlers, chosen by the kind code given at
 * construction. Kind 0 goes to MainActivity and any other value goes to PaymentCardFragment, with
 * owner cast to the matching type.
 */
package com.obroto.bestvpn.bestvpn;

import android.widget.CompoundButton;

import ru.cloudpayments.sdk.ui.dialogs.PaymentCardFragment;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object owner;

   public CheckedChangeHandler(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      switch (this.kind) {
         case 0:
            MainActivity.onHideNotifyChanged((MainActivity)this.owner, button, isChecked);
            break;
         default:
            // Every kind except 0 ends up here, so owner must be a PaymentCardFragment or the cast
            // throws ClassCastException.
            PaymentCardFragment.p((PaymentCardFragment)this.owner, button, isChecked);
      }
   }
}
