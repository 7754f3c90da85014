/*
 * A single LiveData observer class serves several screens. The kind fixed at construction picks
 * the handler for each changed value, and target holds the object that handler works on. Kinds 0
 * to 3 cast the value to Long or Boolean and pass it, with the fragment, to a static method of
 * that fragment's class. Kind 4 passes the raw value along with a Function1 target. Any other kind
 * branches on the enum ordinal of the value.
 */
package com.obroto.bestvpn.bestvpn.ui.connectinfo;

import androidx.lifecycle.Observer;

import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV2Fragment;
import com.obroto.bestvpn.bestvpn.ui.getpremium.GetPremiumV3Fragment;
import com.obroto.bestvpn.bestvpn.ui.homeconnected.HomeConnectedFragment;
import com.obroto.bestvpn.bestvpn.ui.problems.ProblemsFragment;

import app.telnotia.cardinput.p_2;
import app.telnotia.cardinput.q_2;

import kotlin.jvm.functions.Function1;

import app.payment.ui.f;

public final class FragmentEventObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // If a kind is paired with the wrong target or value type, it throws ClassCastException
        // when a value arrives.
        switch (this.kind) {
            case 0:
                ConnectInfoFragment.j((ConnectInfoFragment) this.target, (Long) obj);
                return;
            case 1:
                GetPremiumV2Fragment.t((GetPremiumV2Fragment) this.target, (Boolean) obj);
                return;
            case 2:
                GetPremiumV3Fragment.t((GetPremiumV3Fragment) this.target, (Boolean) obj);
                return;
            case 3:
                HomeConnectedFragment.i((HomeConnectedFragment) this.target, (Boolean) obj);
                return;
            case 4:
                ProblemsFragment.e((Function1) this.target, obj);
                return;
            default:
                ei.c_2 owner = (ei.c_2) this.target;
                f.b_2 it = (f.b_2) obj;
                ei.c_2.a_2 companion = ei.c_2.g;
                int ordinal = it.ordinal();
                // Ordinals 0 and 1 run an action built on the owner between the flag calls and
                // t(). Ordinals 2 and 3 call q(false) and s(true) with no action. Any other
                // ordinal returns without touching the owner.
                if (ordinal == 0) {
                    q_2 firstAction = new q_2(owner);
                    owner.s(false);
                    owner.q(true);
                    firstAction.invoke();
                    owner.t();
                    return;
                } else if (ordinal != 1) {
                    if (ordinal == 2 || ordinal == 3) {
                        owner.q(false);
                        owner.s(true);
                        owner.t();
                        return;
                    }
                    return;
                } else {
                    p_2 secondAction = new p_2(owner);
                    owner.s(true);
                    owner.q(true);
                    secondAction.invoke();
                    owner.t();
                    return;
                }
        }
    }

    public FragmentEventObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
