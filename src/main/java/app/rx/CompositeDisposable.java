/*
 * Holds disposables so they can all be disposed together. Mode 0 stores them in an open-addressing
 * DisposableHashSet, and any other mode stores them in a LinkedList. Each operation checks the
 * volatile disposed flag, then checks it again inside synchronized(this). Once the container is
 * disposed, add disposes the incoming item at once and remove returns false. dispose detaches the
 * storage under the lock and disposes the items outside it, collecting failures: a single failure
 * is rethrown through Errors.wrapOrThrow, and several become a MultipleErrorsException.
 */
package app.rx;

import androidx.annotation.NonNull;

import com.google.android.play.core.assetpacks.y0_2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rxcontainer.DisposableHolder;
import rxerrors.MultipleErrorsException;
import rxutil.DisposableHashSet;
import rxutil.Errors;

public final class CompositeDisposable implements Disposable, DisposableHolder {

	/** Indicates if this container has been disposed. */
	public volatile boolean disposed;
	/** A {@link DisposableHashSet} in mode 0, otherwise a {@link List} of disposables. */
	public Object resources;

	/**
	 * Set once in the constructor. 0 selects the hash set, and any other value selects the list.
	 */
	public final int mode;

	public CompositeDisposable(int mode) {
		this.mode = mode;
	}

	private boolean addToList(Disposable disposable) {
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					List<Disposable> listResources = (List<Disposable>) this.resources;
					if (listResources == null) {
						listResources = new LinkedList<>();
						this.resources = listResources;
					}
					listResources.add(disposable);
					return true;
				}
			}
		}

		// Reached only after disposal, so a late item is disposed immediately and false is
		// returned.
		disposable.dispose();
		return false;
	}

	public boolean add(@NonNull Disposable disposable) {
		switch (mode) {
			case 0:
				if (!disposed) {
					synchronized (this) {
						if (!disposed) {
							DisposableHashSet setResources = (DisposableHashSet) this.resources;
							if (setResources == null) {
								setResources = new DisposableHashSet();
								this.resources = setResources;
							}
							setResources.add(disposable);
							return true;
						}
					}
				}
				disposable.dispose();
				return false;
		}
			return addToList(disposable);
	}

	private boolean removeFromList(Disposable disposable) {
		if (disposable == null) {
			throw new NullPointerException("Disposable item is null");
		}
		if (disposed) {
			return false;
		}
		synchronized (this) {
			if (disposed) {
				return false;
			}

			List<Disposable> list = (List<Disposable>) resources;
			// A null list means nothing was ever added.
			if (list == null || !list.remove(disposable)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean remove(Disposable disposable) {
		switch (mode) {
			case 0:
		// The null check comes before the disposed check, so a null argument throws even after
		// disposal.
		if (disposable == null) {
			throw new NullPointerException("disposables is null");
		}
		if (disposed) {
			return false;
		}
		synchronized (this) {
			if (disposed) {
				return false;
			}

			DisposableHashSet set = (DisposableHashSet) resources;
			if (set == null) {
				return false;
			}
			Object[] keys = set.keys;
			int mask = set.mask;
			// Golden-ratio hash, then linear probing until the entry or an empty slot is found
			int hash = disposable.hashCode() * -1640531527;
			// Folds the high bits into the low bits before masking, so the start slot depends on
			// the whole hash.
			int pos = (hash ^ hash >>> 16) & mask;
			Object current = keys[pos];
			if (current == null) {
				return false;
			}
			// Probes forward one slot at a time, wrapping through the mask. An empty slot means
			// the item is absent.
			while (!current.equals(disposable)) {
				pos = pos + 1 & mask;
				current = keys[pos];
				if (current == null) {
					return false;
				}
			}
			// The size drops as soon as the entry is found. The loop below only rearranges slots.
			set.size--;
			// Move later entries of the probe chain back into the freed slot
			while (true) {
				int next = pos + 1;
				while (true) {
					next &= mask;
					Object entry = keys[next];
					if (entry == null) {
						// The probe chain ends here, so clearing the current hole completes the
						// removal.
						keys[pos] = null;
						return true;
					}
					int entryHash = entry.hashCode() * -1640531527;
					int slot = (entryHash ^ entryHash >>> 16) & mask;
					// An entry moves back into the hole at pos unless its home slot lies
					// cyclically in (pos, next]. For example, with mask 7, pos 3 and next 5, an
					// entry with home slot 2 moves to 3, while one with home slot 4 stays, because
					// moving it would place it before its own home slot.
					if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
						keys[pos] = entry;
						pos = next;
						break;
					}
					next++;
				}
			}
		}
			// Every path in case 0 returns, so only modes other than 0 reach this branch.
			default:
				return removeFromList(disposable);
		}
	}

	/**
	 * This is the list-mode counterpart of the hash-set dispose path.
	 */
	private void disposeAll() {
		if (disposed) {
			return;
		}

		List<Disposable> list;
		synchronized (this) {
			if (disposed) {
				return;
			}

			// Setting disposed and detaching the list under the lock makes concurrent add and
			// remove calls see the disposal.
			disposed = true;
			list = (List<Disposable>) resources;
			resources = null;
		}

		if (list == null) {
			return;
		}

		List<Throwable> errors = null;

		// Disposal continues past failures, so one throwing item does not stop the rest from being
		// disposed.
		for (Disposable o : list) {
			try {
				o.dispose();
			} catch (Throwable ex) {
				// Each failure is passed to y0_2.i0 before it is collected.
				y0_2.i0(ex);
				if (errors == null) {
					errors = new ArrayList<>();
				}
				errors.add(ex);
			}
		}

		if (errors != null) {
			if (errors.size() == 1) {
				throw Errors.wrapOrThrow(errors.get(0));
			}
			throw new MultipleErrorsException(errors);
		}
	}

	public boolean removeAndDispose(@NonNull Disposable disposable) {
		// The item is disposed only if it was actually in the container.
		if (remove(disposable)) {
			disposable.dispose();
			return true;
		}
		return false;
	}

	/**
	 * Returns 0 once disposed, because the storage has been detached.
	 */
	public int size() {
		if (disposed) {
			return 0;
		}

		synchronized (this) {
			if (disposed) {
				return 0;
			}

			if (mode != 0) {
				List<Disposable> list = (List<Disposable>) resources;
				return list != null ? list.size() : 0;
			}
			DisposableHashSet set = (DisposableHashSet) resources;
			return set != null ? set.size : 0;
		}
	}

	@Override
	public void dispose() {
		switch (mode) {
			case 0:
		if (disposed) {
			return;
		}

		DisposableHashSet set;

		synchronized (this) {
			if (disposed) {
				return;
			}

			disposed = true;
			set = (DisposableHashSet) resources;
			resources = null;
		}

		if (set == null) {
			return;
		}
		List<Throwable> errors = null;

		// This walks the raw slot array. The instanceof test skips empty slots.
		for (Object o : set.keys) {
			if (o instanceof Disposable) {
				try {
					((Disposable) o).dispose();
				} catch (Throwable ex) {
					y0_2.i0(ex);
					if (errors == null) {
						errors = new ArrayList<Throwable>();
					}
					errors.add(ex);
				}
			}
		}
		if (errors != null) {
			if (errors.size() == 1) {
				throw Errors.wrapOrThrow(errors.get(0));
			}
			throw new MultipleErrorsException(errors);
		}
				// This return keeps mode 0 from falling through to disposeAll.
				return;
		}
		disposeAll();
	}

	public boolean isDisposed() {
		switch (mode) {
			case 0:
				return disposed;
		}
			return disposed;
	}
}
