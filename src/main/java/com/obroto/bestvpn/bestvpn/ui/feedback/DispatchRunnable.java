/*
 * Runs one of two message-screen callbacks, picked by an integer fixed at construction, passing it
 * the stored target and payload objects.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback;

import androidx.fragment.app.p_2;

import com.obroto.bestvpn.bestvpn.entities.InitChatResponse;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int switching_field;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Zero calls the fragment's initial-messages helper; any other value, including negatives,
        // goes to the chat-response handler. A target or payload of the wrong type fails with
        // ClassCastException only when run executes.
        switch (this.switching_field) {
            case 0:
                MessagesFragment$onCreateView$3$s$1.showInitialMessages$lambda4$lambda3((p_2) this.target, (MessagesFragment) this.payload);
                return;
            default:
                MessagesViewModel$sendMessage$1.onResponse$lambda0((MessagesViewModel) this.target, (InitChatResponse) this.payload);
                return;
        }
    }
}
