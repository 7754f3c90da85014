/*
 * Formats expiry text as it is edited. It pads a single month digit with a leading zero, keeps
 * exactly one PaddingSpan on the second character, and clears any field error.
 */
package pay.ui.cards

import android.text.Editable
import ui.span.PaddingSpan

class ExpiryFormatRef(private val receiver: ExpiryInput) : (Editable, Boolean) -> Unit {
   override fun invoke(editable: Editable, inserted: Boolean) {
      // A single month digit above 1 gets a leading zero.
      if (inserted && editable.length == 1 && Character.getNumericValue(editable[0]) > 1) {
         val digit = editable[0]
         // Example: inserting 5 into empty text gives 05.
         editable.replace(0, 1, "0").append(digit)
      }

      // Old padding spans are removed first, so repeated edits never stack spans.
      for (span in editable.getSpans(0, editable.length, PaddingSpan::class.java)) {
         editable.removeSpan(span)
      }

      val end: Int = 2
      // Text shorter than two characters gets no span; flag 33 is
      // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
      if (end <= editable.length) {
         editable.setSpan(PaddingSpan(), 1, end, 33)
      }

      receiver.requireTextField().clearError()
   }
}
