/*
 * Adapts one Observer class to three targets chosen by the kind code. Kinds 0 and 1 treat owner as
 * a Function1 and pass the new value to a MainActivity or PopapBarViewModel static helper. Any
 * other kind treats owner as a SendFragment.
 */
package com.obroto.bestvpn.bestvpn;

import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.ui.popapbar.PopapBarViewModel;
import com.obroto.bestvpn.bestvpn.ui.send.SendFragment;

import kotlin.jvm.functions.Function1;

public final class ObserverDispatcher implements Observer {
   public final int kind;
   public final Object owner;

   public ObserverDispatcher(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object obj) {
      switch (this.kind) {
         case 0:
            MainActivity.forwardDrawerToFunction((Function1)this.owner, obj);
            break;
         case 1:
            PopapBarViewModel.notifyFirst((Function1)this.owner, obj);
            break;
         default:
            // The value is cast to String here, so a non-String change throws ClassCastException.
            SendFragment.onTextChanged((SendFragment)this.owner, (String)obj);
      }
   }
}
