/*
 * Callback that calls bindCardButtonTapped on a fragment typed at construction, so no cast is
 * needed.
 */
package app.telnotia.cardinput

class BindCardButtonTappedRef(
    @JvmField val receiver: CardBindingFragment,
) : () -> Unit {

    override fun invoke() {
        receiver.bindCardButtonTapped()
    }
}
