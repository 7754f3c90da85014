// Stand-in for CircularProgressButton of br.com.simplepass:loading-button-android (not served): a
// plain Button with the members the app calls, under the names it calls them by. k starts the
// busy state, j reverts it, i shows the done icon; each animation ends at once.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.Button

class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {

    /**
     * The text shown before k, put back by j; null while idle.
     */
    private var idleText: CharSequence? = null

    /**
     * Start of the progress animation: the button turns busy and takes no clicks.
     */
    fun k(onAnimationEnd: () -> Unit) {
        if (idleText == null) idleText = text
        isEnabled = false
        text = "…"
        onAnimationEnd()
    }

    /**
     * Revert of the animation: idle text, no icon, clickable again.
     */
    fun j(onAnimationEnd: () -> Unit) {
        idleText?.let { text = it }
        idleText = null
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        isEnabled = true
        onAnimationEnd()
    }

    /**
     * End of loading: the bitmap shows in place of the text.
     */
    fun i(bitmap: Bitmap) {
        text = ""
        setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, bitmap), null, null, null)
    }

    fun dispose() {
        idleText = null
    }
}
