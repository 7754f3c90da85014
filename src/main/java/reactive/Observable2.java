/*
 * Holds an onSubscribe function and, on subscribe, wraps three callbacks into a guarded subscriber
 * and hands it to that function. Any throwable raised there is routed by subscribe: to the global
 * Hooks.onError when the subscriber has already unsubscribed, otherwise to the subscriber's
 * onError, and if that also throws, into an ErrorDeliveryException carrying both errors.
 */
package reactive;

import exceptions.ErrorDeliveryException;

import functions.Action;
import functions.Callback;

import guard.GuardedSubscriber;

import hooks.Hooks;
import hooks.Plugins;

import subscribers.CallbackSubscriber;

import util.JsonUtils;

public final class Observable2<T> {

    /**
     *  onSubscribe
     */
    public final OnSubscribe<T> onSubscribe;

    /**
     * 订阅观察者
     * 
     * @param onNext
     * @param onError
     * @param onComplete
     */
    public final void subscribe(Callback onNext, Callback onError, Action onComplete) {
        CallbackSubscriber callbackSubscriber = new CallbackSubscriber<>(onNext, onError, onComplete);
        Subscriber subscriber = callbackSubscriber;
        // The null check runs only after the callback subscriber is built, so a null onSubscribe
        // still constructs it before throwing.
        if (onSubscribe == null) {
            throw new IllegalStateException("onSubscribe function can not be null.");
        }

        // Wrapping in GuardedSubscriber is skipped when the subscriber already is one, so it is
        // never guarded twice.
        if (!(subscriber instanceof GuardedSubscriber)) {
            subscriber = new GuardedSubscriber<>(callbackSubscriber);
        }

        try {
            if (Hooks.startHook != null) {
                Plugins.INSTANCE.getExecutionHook();
            }
            onSubscribe.call(subscriber);
            if (Hooks.returnHook != null) {
                Plugins.INSTANCE.getExecutionHook();
            }
        } catch (Throwable e) {
            JsonUtils.throwIfFatal(e);
            // Once the subscription is marked unsubscribed, the subscriber is bypassed and the
            // error goes to the global Hooks.onError.
            if (subscriber.subscription.unsubscribed) {
                if (Hooks.errorHook != null) {
                    Plugins.INSTANCE.getExecutionHook();
                }
                Hooks.onError(e);
            } else {
                try {
                    if (Hooks.errorHook != null) {
                        Plugins.INSTANCE.getExecutionHook();
                    }
                    subscriber.onError(e);
                } catch (Throwable e1) {
                    JsonUtils.throwIfFatal(e1);
                    ErrorDeliveryException exception = new ErrorDeliveryException("Error occurred attempting to subscribe [" + e.getMessage()
                            + "] and then again while trying to pass to onError.", e1);
                    if (Hooks.errorHook != null) {
                        Plugins.INSTANCE.getExecutionHook();
                    }
                    throw exception;
                }
            }
        }
    }

    public Observable2(OnSubscribe<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public interface OnSubscribe<T> extends Callback<Subscriber<? super T>> {
    }

}
