/*
 * Callback that casts its untyped receiver to CardBindingFragment and forwards to
 * bindCardButtonTapped; any other receiver type throws ClassCastException.
 */
package app.telnotia.cardinput

class BindCardButtonTappedSecondRef(
    @JvmField val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        (receiver as CardBindingFragment).bindCardButtonTapped()
    }
}
