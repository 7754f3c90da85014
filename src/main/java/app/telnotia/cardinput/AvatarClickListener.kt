/*
 * Callback that, when invoked, dispatches ProfileAction.OPEN to the store of the fragment's parent
 * view model.
 */
package app.telnotia.cardinput

import payment.ProfileAction

class AvatarClickListener(val cardInputFragment: TelnoTiaFragment) : () -> Unit {
    override fun invoke() {
        cardInputFragment.viewModel.parentViewModel.store.dispatch(ProfileAction.OPEN)
    }
}
