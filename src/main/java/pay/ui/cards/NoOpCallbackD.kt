/*
 * Callback that does nothing, usable wherever a click handler is required.
 */
package pay.ui.cards

object NoOpCallbackD : () -> Unit {
   override fun invoke() {
   }
}
