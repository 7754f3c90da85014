/*
 * Callback that casts its receiver to CardBindingFragment and tells that fragment's view model the
 * card input changed.
 */
package app.telnotia.cardinput

class CardNumberChangedRef(
    @JvmField val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        (receiver as CardBindingFragment).viewModel.onCardInputChanged()
    }
}
