/*
 * Wraps a debug fragment and a list so that running it passes both to the fragment's list-update
 * helper on whichever thread executes it.
 */
package com.obroto.bestvpn.bestvpn.ui.debug;

import java.util.ArrayList;
import java.util.List;

public final class DebugFragmentUpdateListRunnable implements Runnable {
    public final DebugFragment fragment;
    public final List list;

    /**
     * The list reference is stored as given, not copied, so changes made to it before run executes
     * are what the helper sees.
     */
    public DebugFragmentUpdateListRunnable(DebugFragment debugFragment, ArrayList list) {
        this.fragment = debugFragment;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DebugFragment$updateList$1.updateList$lambda1$lambda0(this.fragment, this.list);
    }
}
