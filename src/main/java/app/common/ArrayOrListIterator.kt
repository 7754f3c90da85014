/*
 * Walks either a b0_2 list (mode 0) or an array (mode 1) using one shared index. List elements are
 * read from the list's a field and bounded by its c field. Both modes report exhaustion with
 * NoSuchElementException.
 */
package app.common

import androidx.recyclerview.widget.b0_2

/**
 * Read-only iterator over either a [b0_2] list or an array.
 */
class ArrayOrListIterator : Iterator<Any?> {
    private val mode: Int
    constructor(list: b0_2<*>) : super() {
        source = list; mode = 0
    }
    constructor(array: Array<Any?>) : super() {
        source = array; mode = 1
    }

    private val source: Any
    private var index = 0

    @Override
    override fun hasNext(): Boolean = when (mode) {
        0 -> hasRemaining()
        else -> index < (source as Array<*>).size
    }

    @Override
    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? = when (mode) {
        0 -> nextFromList()
        else -> try {
            (source as Array<Any?>).get(index++)
        } catch (arrayindexoutofboundsexception: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed next leaves the position unchanged. It then
            // reports exhaustion in the way Iterator requires.
            index--
            throw NoSuchElementException(arrayindexoutofboundsexception.message)
        }
    }

    /**
     * This is effectively `next()` for a [b0_2] source.
     * Throws [NoSuchElementException] when not [hasNext].
     */
    fun nextFromList(): Any? {
        if (!hasNext())
            throw NoSuchElementException()

        // The post-increment returns the current position. For example, index 2 reads item 2 and
        // leaves index at 3.
        val position = index++
        val list = source as b0_2<*>
        if (position >= list.c || position < 0)
            throw IndexOutOfBoundsException("Asked to get item at $position but size is ${list.c}")
        return list.a[position]
    }

    fun hasRemaining(): Boolean {
        return index < (source as b0_2<*>).c
    }
}
