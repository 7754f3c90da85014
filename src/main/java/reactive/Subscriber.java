package reactive;

import subscribers.CallbackSubscriber;
import subscribers.Subscriptions;

/**
 * 订阅者。
 * <p>
 * 你可以通过 {@link #unsubscribe} 方法取消订阅。
 * </p>
 *
 * @param <T> 数据流基本类型
 */
public abstract class Subscriber<T> {

    /**
     * 订阅关系对象 {@link Subscriptions}。
     */
    public final Subscriptions subscription;

    /**
     * Without a parent, every subscriber gets its own Subscriptions.
     */
    public Subscriber() {
        this(null, false);
    }

    /**
     * @param parent
     *          父订阅者
     * @param delayedSubscription
     *          为 true 且 parent 不为空时，共用 parent 的订阅关系对象；否则新建一个。
     */
    public Subscriber(CallbackSubscriber parent, boolean delayedSubscription) {
        // Sharing the parent's Subscriptions object means unsubscribing either one cancels both.
        if (delayedSubscription && parent != null) {
            subscription = parent.subscription;
        } else {
            subscription = new Subscriptions();
        }
    }

    public abstract void onStart();

    /**
     * 数据流处理过程中发生了错误时调用。
     *
     * @param e 异常
     */
    public abstract void onError(Throwable e);

    public abstract void onComplete();

    /**
     * 取消订阅
     */
    public final void unsubscribe() {
        // Delegates to the shared or own Subscriptions chosen in the constructor.
        subscription.unsubscribe();
    }
}
