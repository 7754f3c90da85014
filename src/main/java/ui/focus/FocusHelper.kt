/*
 * Gives the owner view focus only when a listener exists and allows it, and only while the window
 * has focus; the view is made focusable first, and a hidden view that holds focus hands it upward.
 */
package ui.focus

import android.view.View

class FocusHelper(private val ownerView: View) {

	var listener: FocusListener? = null 

	fun requestFocus() {
		// A null listener counts as a refusal.
		if (listener?.canRequestFocus() != true) return
		val view = ownerView
		if (view.hasWindowFocus()) {
			view.isFocusable = true
			view.isFocusableInTouchMode = true
			if (view.isShown) {
				view.requestFocus()
			} else {
				if (view.hasFocus()) {
					view.rootView?.requestFocus(View.FOCUS_UP)
				}
			}
		}
	}

	interface FocusListener {

		fun canRequestFocus(): Boolean
	}

}
