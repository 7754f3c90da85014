/*
 * Callback that does nothing; CardItemBinder assigns it to loading rows.
 */
package pay.ui.cards

object NoOpCallbackH : () -> Unit {
   override fun invoke() {
   }
}
