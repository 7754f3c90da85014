/*
 * Gives chat rows mirrored horizontal margins: rows tagged "client" get 48dp on the left and 8dp
 * on the right, and all other rows get the reverse. Every row gets an 8dp bottom gap, and only
 * adapter position 0 gets an 8dp top gap.
 */
package com.obroto.bestvpn.bestvpn.ui.feedback

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MessagesMarginItemDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes are computed once from display metrics and truncated by toInt; at density 2.0,
     * 8dp becomes 16px and 48dp becomes 96px.
     */
    private val dp8: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
    ).toInt()

    private val dp0: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics
    ).toInt()

    private val dp48: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        //set the margin accordingly depending on the sender type
        if (view.tag == "client") {
            outRect.left = dp48
            outRect.right = dp8
        } else {
            outRect.left = dp8
            outRect.right = dp48
        }
        //check if the view is the first item in the recyclerview
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) dp8 else dp0

        outRect.bottom = dp8

    }
}
