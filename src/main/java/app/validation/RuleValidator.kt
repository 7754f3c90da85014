package app.validation

import cg.ListValidator
import cg.ValueValidator

/**
 * Validator for single values and for lists. [kind] selects the rule that applies.
 */
class RuleValidator(@JvmField val kind: Int) : ValueValidator, ListValidator {

    /**
     * Checks a single value: counts must not be negative, fractions must lie within [0, 1],
     * and strings must not be empty.
     */
    override fun accepts(value: Any): Boolean {
        return when (kind) {
            // A value whose type does not match the kind throws ClassCastException instead of
            // returning false.
            2, 5, 11, 17 -> (value as Long) >= 0L
            7, 8, 23 -> {
                val number = value as Double
                // Both bounds are inclusive; NaN fails every comparison, so it is rejected.
                number >= 0.0 && number <= 1.0
            }
            3, 4, 10, 26 -> (value as String).length >= 1
            else -> (value as String).length >= 1
        }
    }

    /**
     * Checks a list: every kind requires at least one element.
     */
    override fun isValid(list: List<*>): Boolean {
        return list.size >= 1
    }
}
