/*
 * Callback for expiration date changes that refreshes the fragment's input state first and then
 * notifies the view model.
 */
package app.telnotia.cardinput

class ExpirationDateChangedRef(
    @JvmField val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        val fragment = receiver as CardBindingFragment
        fragment.updateInputsState()
        fragment.viewModel.onCardInputChanged()
    }
}
