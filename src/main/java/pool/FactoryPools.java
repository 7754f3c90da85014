package pool;

import android.util.Log;

import pools.Pool;
import pools.SynchronizedPool;

public final class FactoryPools {
	public interface Poolable {

		/**
		 * Returns the {@link StateVerifier.PoolState} for this Object.
		 */
		StateVerifier.PoolState getPoolState();
	}

	/**
	 * Generates and allocates new objects of a given type using a Pool.
	 */
	public interface Factory<T> {
		/**
		 * Allocates
		 * or generates a new object of type T, which will be acquired from a Pool or returned directly to a caller.
		 */
		T create();
	}

	/**
	 * Object that can be reset before it is added to the pool.
	 */
	public interface Resetter<T> {
		void reset(T object);
	}

	public static final Resetter<Object> noopResetter = new Resetter<Object>() {
		@Override
		public void reset(Object element) {
			// Do nothing
		}
	};

	/**
	 * Returns a synchronized pool of the given size whose new objects come from the factory.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <T> SimplePool<T> threadSafe(int poolSize, Factory<T> factory) {
		// Raw types let the shared Resetter<Object> serve as a Resetter<T>. The no-op reset leaves
		// released objects unchanged.
		SynchronizedPool pool = new SynchronizedPool<>(poolSize);
		Resetter resetter = noopResetter;
		return new SimplePool<T>(pool, factory, resetter);
	}

	/**
	 * Wraps a pool so that acquire falls back to the factory and Poolable state tracks where each
	 * object is.
	 */
	public static final class SimplePool<T> implements Pool<T> {

		public final Factory<T> factory;
		public final Resetter<T> resetter;
		public final Pool<T> pool;

		public SimplePool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.factory = factory;
			this.resetter = resetter;
			this.pool = pool;
		}

		/**
		 * Acquires an object from the pool if one is available, and generates a new one if one is not.
		 */
		@Override
		public T acquire() {
			T result = pool.acquire();

			// Empty pool: a new object comes from the factory and is logged only when verbose
			// logging is on.
			if (result == null) {
				result = factory.create();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			// Marked out of pool on every acquire, whether the object is new or reused.
			if (result instanceof Poolable) {
				((Poolable) result).getPoolState().inPool = false;
			}
			return result;
		}

		@Override
		public boolean release(T object) {
			// Marked in pool and reset before it is handed over. The return value is whatever the
			// wrapped pool reports.
			if (object instanceof Poolable) {
				((Poolable) object).getPoolState().inPool = true;
			}
			resetter.reset(object);
			return pool.release(object);
		}
	}
}
