package app.auth

import com.yandex.authsdk.internal.a_2
import controls.ToggleHost
import java.util.UUID
import limits.BoundedBuffer
import validators.ListValidator
import validators.ValueValidator

/** Auth state generator that also serves as several validators and listeners; [kind] selects the validator. */
class AuthStateGenerator(val kind: Int) :
    a_2.a_3,
    ToggleHost.Listener,
    BoundedBuffer.CapacityProvider,
    ValueValidator<Any>,
    ListValidator<Any> {

    override fun isValid(value: Any): Boolean =
        when (kind) {
            // A value of the wrong type throws rather than returning false.
            4, 5, 8, 10, 16, 19, 22, 23, 24 -> (value as Long) >= 0L
            9 -> (value as Double) > 0.0
            else -> (value as String).length >= 1
        }

    /**
     * Each call returns a new random 36-character UUID string.
     */
    override fun generate(): String = UUID.randomUUID().toString()

    // Every list kind only requires a non-empty list
    override fun isValid(list: List<Any>): Boolean = list.size >= 1

    override fun onToggle(checked: Boolean) {
        // Nothing to do
    }

    /**
     * Reports the largest Int as the capacity.
     */
    override fun capacity(): Int = Int.MAX_VALUE
}
