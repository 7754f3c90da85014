/*
 * Turns a lifecycle Observer into a router: each emitted value and the stored callback go to one
 * of two static handlers chosen by an integer fixed at construction.
 */
package com.obroto.bestvpn.bestvpn.services;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards each value to a callback; {@code kind} selects the handler.
 */
public final class RetryObserver implements Observer {
    /**
     * A value of 0 routes to NetworkBoundResource$1.invokeCallback, and any other value routes to
     * WebserviceRetrier.invokeCallback.
     */
    public final int kind;
    public final Function1 callback;

    public RetryObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                NetworkBoundResource$1.invokeCallback(function1, obj);
                return;
            default:
                WebserviceRetrier.invokeCallback(function1, obj);
                return;
        }
    }
}
