/*
 * One-element immutable collection. Its size is fixed at 1, contains, hashCode and toString are
 * based on the element, and iteration uses a SingletonIterator over it.
 */
package collect.immutable;

import java.util.Iterator;

public final class SingletonImmutableList<E> extends ImmutableCollection<E> {
    public final transient E element;

    public SingletonImmutableList(E element) {
        this.element = element;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Writes the element at index 0 and returns 1, the number of slots filled, so dst needs at
        // least one slot.
        dst[0] = element;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership is decided by element.equals, so the element's own equality rules apply.
        return this.element.equals(object);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }


    @Override
    public final int size() {
        return 1;
    }


    @Override
    public final boolean isPartialArray() {
        return false;
    }


    @Override
    public final UnmodifiableListIterator<E> listIteratorImpl() {
        return (UnmodifiableListIterator<E>) new SingletonIterator(element);
    }

    @Override
    public final Iterator<E> iterator() {
        return this.listIteratorImpl();
    }

    @Override
    public final String toString() {
        // For example, an element whose toString is abc gives [abc]. The builder's capacity is the
        // text length plus 2 for the brackets.
        String e = element.toString();
        return new StringBuilder(2 + String.valueOf(e).length())
                .append('[').append(e).append(']')
                .toString();
    }
}
