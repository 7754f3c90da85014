/*
 * List of Variable entries that serves as a TypeBounds implementation.
 */
package types.infer;

import java.util.ArrayList;

public final class BoundList extends ArrayList<Variable> implements TypeBounds {

	@Override
	public final boolean contains(Object obj) {
		// The type test short-circuits, so a lookup with a non-Variable, such as indexOf("x"),
		// returns false or -1 without ever reaching ArrayList's equals-based search.
		return (obj instanceof Variable) && super.contains((Variable) obj);
	}

	@Override
	public final int indexOf(Object obj) {
		return (obj instanceof Variable) ? super.indexOf((Variable) obj) : -1;
	}

	@Override
	public final int lastIndexOf(Object obj) {
		return (obj instanceof Variable) ? super.lastIndexOf((Variable) obj) : -1;
	}

	@Override
	public final boolean remove(Object obj) {
		return (obj instanceof Variable) && super.remove((Variable) obj);
	}

	public BoundList(int initialCapacity) {
		super(initialCapacity);
	}
}
