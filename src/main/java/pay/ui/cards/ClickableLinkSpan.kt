/*
 * Link span that runs the link's onClick on tap and draws the link text without an underline.
 */
package pay.ui.cards

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(val action: LinkText.Link) : ClickableSpan() {
   override fun onClick(widget: View) {
      action.onClick.invoke()
   }

   override fun updateDrawState(ds: TextPaint) {
      ds.isUnderlineText = false
   }
}
