package app.rx;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A null held value means disposed, so constructing with null yields an already-disposed instance
 * whose release never runs.
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

	public ReferenceDisposable(T rawValue) {
		super(rawValue);
	}

	/**
	 * Called once with the held value when {@link #dispose()} clears the reference.
	 *
	 * @param value the previously held value, never null
	 */
	public abstract void release(T value);

	public final boolean isDisposed() {
		return get() == null;
	}

	@Override
	public final void dispose() {
		// Fast path that avoids a write once disposed.
		if (get() == null) {
			return;
		}
		// getAndSet lets exactly one of several concurrent callers see the value, so release runs
		// at most once.
		T val = getAndSet(null);
		if (val != null) {
			release(val);
		}
	}
}
