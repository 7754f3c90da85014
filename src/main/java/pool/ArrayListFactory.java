/*
 * Pool factory that creates a new empty ArrayList on each call.
 */
package pool;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory<ArrayList<Object>> {
	@Override
	public ArrayList<Object> create() {
		return new ArrayList<>();
	}
}
