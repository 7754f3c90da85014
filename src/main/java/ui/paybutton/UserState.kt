/*
 * Models which of the card and the avatar are known for the pay button user, with Empty when
 * neither is.
 */
package ui.paybutton

import android.graphics.drawable.Drawable
import pay.model.Card

internal sealed interface UserState {

    object Empty : UserState

    data class OnlyCard(val card: Card) : UserState

    data class OnlyAvatar(val avatar: Drawable) : UserState

    data class Personalized(val card: Card, val avatar: Drawable) : UserState
}
