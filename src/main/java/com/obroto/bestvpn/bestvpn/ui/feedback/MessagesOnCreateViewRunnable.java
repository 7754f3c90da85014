/*
 * Holds a messages fragment and a host object so that running it calls the fragment's first
 * creation-time view helper with the host first and the fragment second.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import androidx.fragment.app.p_2;

public final class MessagesOnCreateViewRunnable implements Runnable {
    public final MessagesFragment fragment;
    public final p_2 host;

    public MessagesOnCreateViewRunnable(MessagesFragment messagesFragment, p_2 host) {
        this.fragment = messagesFragment;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessagesFragment$onCreateView$3$s$1.onCreateView$lambda4$lambda3$lambda2(this.host, this.fragment);
    }
}
