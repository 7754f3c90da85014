/*
 * Maps an input fraction to an output by piecewise-linear interpolation over a table of evenly
 * spaced samples, returning exactly 0 or 1 at and beyond the ends rather than the table's first or
 * last value. Both mode branches compute the same thing.
 */
package interpolation

import android.view.animation.Interpolator

/**
 * Interpolates linearly between evenly spaced [values].
 */
abstract class LookupInterpolator(val values: FloatArray, val mode: Int) : Interpolator {

    /**
     * Width of one segment: five values give 0.25; a single value makes it infinite.
     */
    val step: Float = 1f / (values.size - 1)

    override fun getInterpolation(x: Float): Float {
        return when (mode) {
            0 -> {
                when {
                    x <= 0f -> 0f
                    x >= 1f -> 1f
                    else -> {
                        // Example with five values and x = 0.6: idx is 2, t is (0.6 - 0.5) / 0.25
                        // = 0.4, so the result lies 40% of the way from values[2] to values[3].
                        var idx = (x * (values.size - 1)).toInt()
                        // Keeps idx + 1 a valid index.
                        if (idx > values.size - 2) {
                            idx = values.size - 2
                        }
                        val t = (x - idx * step) / step
                        values[idx] + t * (values[idx + 1] - values[idx])
                    }
                }
            }
            else -> when {
                x <= 0.0f -> 0.0f
                x >= 1.0f -> 1.0f
                else -> {
                    var idx = (x * (values.size - 1)).toInt()
                    if (idx > values.size - 2) {
                        idx = values.size - 2
                    }
                    val t = (x - idx * step) / step
                    values[idx] + t * (values[idx + 1] - values[idx])
                }
            }
        }
    }
}
