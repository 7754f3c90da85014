/*
 * Holds a messages fragment and a host object so that running it calls the fragment's second
 * creation-time view helper, passing the host before the fragment.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import androidx.fragment.app.p_2;

public final class MessagesOnCreateViewSecondRunnable implements Runnable {
    public final MessagesFragment fragment;
    public final p_2 host;

    public MessagesOnCreateViewSecondRunnable(MessagesFragment messagesFragment, p_2 host) {
        this.fragment = messagesFragment;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessagesFragment$onCreateView$3$s$2.onCreateView$lambda9$lambda8$lambda7(this.host, this.fragment);
    }
}
