package app.rx;

import io.reactivex.functions.Action;

import rxutil.Errors;

public final class ActionDisposable extends ReferenceDisposable {

	public ActionDisposable(Action rawValue) {
		super(rawValue);
	}

	/**
	 * Runs the held action once the reference has been cleared.
	 *
	 * @param value the held {@link Action}, never null
	 */
	@Override
	public final void release(final Object value) {
		try {
			((Action) value).run();
		} catch (Throwable e) {
			throw Errors.wrapOrThrow(e);
		}
	}
}
