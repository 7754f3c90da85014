/*
 * Immutable collection backed by an element array and a separate open-addressed hash table used
 * for membership tests. The hash code is computed elsewhere and passed in. Iteration goes through
 * asList's list iterator, and bulk copies take the first size slots of elements. EMPTY uses one
 * zero-length array for both the elements and the table.
 */
package collect.immutable;

import androidx.appcompat.app.e0_2;

import java.util.Iterator;

public final class RegularImmutableList<E> extends ImmutableCollection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Because the table length is 0, contains returns false without probing.
     */
    public static final RegularImmutableList<Object> EMPTY = new RegularImmutableList<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * The probe loop in contains stops only on a null slot or a match. The table must therefore
     * keep at least one null slot, or a miss never returns.
     */
    public final transient Object[] table;
    /**
     * Every probe index is masked with this value, so mask must be below table.length for each
     * index to stay in range.
     */
    public final transient int mask;
    public final transient int size;

    public RegularImmutableList(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final ImmutableSet<E> asKeySet() {
        ImmutableSet.Itr emptyItr = ImmutableSet.EMPTY_ITR;
        // When size is 0 the shared ArraySet.EMPTY is returned. Otherwise the set is built over
        // the first size elements.
        return size == 0 ? ArraySet.EMPTY : new ArraySet<>(elements, size);
    }

    @Override
    public final boolean contains(Object object) {
        if (object != null && table.length != 0) {
            // Linear probing through the hash table until a match or an empty slot.
            int next = e0_2.p0(object.hashCode());
            do {
                next &= mask;
                Object tableEntry = table[next];
                // An empty slot ends the probe chain, so the object is not present.
                if (tableEntry == null) {
                    return false;
                }

                if (tableEntry.equals(object)) {
                    return true;
                }

                ++next;
            } while (true);
        }
        return false;
    }

    @Override
    public final UnmodifiableListIterator<E> listIteratorImpl() {
        // Iterates over the asList view starting at index 0.
        return asList().listIterator(0);
    }

    @Override
    public final boolean isPartialArray() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getLength() {
        return size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] elements = this.elements;
        int size = this.size;
        // Copies into dst starting at index 0 and returns the count written, so dst must hold at
        // least size slots.
        System.arraycopy(elements, 0, dst, 0, size);
        return 0 + size;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIteratorImpl();
    }
}
