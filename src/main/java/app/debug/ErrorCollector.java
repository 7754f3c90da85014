/*
 * Collects reported throwables. After each report it rebuilds one shared snapshot list, with
 * pending items first and then errors, and passes that list and the sink list to every registered
 * listener in insertion order.
 */
package app.debug;

import callbacks.ResolverFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class ErrorCollector {

	@NotNull public final LinkedHashSet listeners = new LinkedHashSet();

	@NotNull public final ArrayList errors = new ArrayList();

	@NotNull public final ArrayList pending = new ArrayList();

	@NotNull public final ArrayList snapshot = new ArrayList();

	@NotNull public final ArrayList sink = new ArrayList();

	public final void notifyListeners() {
		// The same snapshot list object is reused for every call, so listeners must not hold on to
		// it across reports.
		this.snapshot.clear();
		this.snapshot.addAll(this.pending);
		this.snapshot.addAll(this.errors);
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			((ResolverFunction)iterator.next()).invoke(this.snapshot, this.sink);
		}
	}

	public final void report(@NotNull Throwable th) {
		this.errors.add(th);
		this.notifyListeners();
	}
}
