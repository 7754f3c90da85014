package app.common

import androidx.recyclerview.widget.b0_2

/**
 * [b0_2.a_2] implementation that you can safely override only [compareNonNull].
 * It handles nulls properly and makes your implementation much easier.
 */
abstract class ItemDiffCallback<T> : b0_2.a_2<T>() {
    abstract fun compareNonNull(a: T, b: T): Int

    @Override
    final override fun compare(a: T?, b: T?): Int = when {
        a == null -> if (b == null) 0 else 1
        b == null -> -1
        else -> compareNonNull(a, b)
    }

    final override fun c(): Unit = Unit

    /**
     * Both identity checks use equals.
     */
    final override fun a(a: T, b: T): Boolean = a == b

    final override fun b(a: T, b: T): Boolean = a == b
}
