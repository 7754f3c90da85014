/*
 * Wraps a Kotlin callback as an RxJava Consumer; accept hands the incoming value and the callback
 * to one of three static handlers, chosen by the kind given to the constructor.
 */
package com.obroto.bestvpn.bestvpn.services;

import com.obroto.bestvpn.bestvpn.ui.feedback.MessagesFragment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public FunctionConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                AdsServiceYandex.dispatchRewardedState(callback, value);
                break;
            case 1:
                WebserviceRetrier.invokeCallback(callback, value);
                break;
            // Kinds other than 0 and 1 all fall through to the messages screen handler.
            default:
                MessagesFragment.invokeCallback(callback, value);
                break;
        }
    }
}
