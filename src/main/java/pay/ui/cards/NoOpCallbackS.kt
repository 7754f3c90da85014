/*
 * Callback that does nothing, usable wherever a click handler is required.
 */
package pay.ui.cards

object NoOpCallbackS : () -> Unit {
   override fun invoke() {
   }
}
