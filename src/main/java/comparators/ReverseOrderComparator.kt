/*
 * Swaps the operands of compareTo to sort descending; reversing gives NaturalOrderComparator back.
 */
package comparators

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
