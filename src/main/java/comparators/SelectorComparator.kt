/*
 * Compares two values by each selector in order and returns the first non-zero result;
 * compareValues ranks null first.
 */
package comparators


class SelectorComparator(
    private val selectors: Array<out (Any?) -> Comparable<Any?>?>
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        selectors.forEach { fn ->
            val result: Int = compareValues(fn(a), fn(b))
            if (result != 0) return result
        }
        return 0
    }
}
