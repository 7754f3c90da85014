/*
 * Backs a property with only a weak reference to its initial value, so reads return null when that
 * value was null or has since been garbage collected.
 */
package app.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakDelegate<T>(value: T?) : kotlin.properties.ReadWriteProperty<Any?, T?> {

    /**
     * Stays null when the initial value is null.
     */
    var reference: WeakReference<T>? = value?.let { WeakReference<T>(it) }

    // Assignment always fails; the delegate is read-only
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        throw NullPointerException()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()
}
