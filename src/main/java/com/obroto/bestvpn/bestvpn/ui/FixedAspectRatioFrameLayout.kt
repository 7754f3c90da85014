/*
 * Sizes a FrameLayout to a fixed width:height ratio taken from XML attributes, 4:3 by default.
 * onMeasure keeps the offered width and derives the height from it, unless that height would not
 * fit; then it keeps the offered height and narrows the width instead. init also clips children to
 * the view's outline.
 */
package com.obroto.bestvpn.bestvpn.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obroto.bestvpn.bestvpn.R

class FixedAspectRatioFrameLayout : FrameLayout {

    /**
     * Ratio width and height are integers, so all size arithmetic below uses integer division.
     */
    var aspectRatioWidth = 0
        set(value) {
            field = value
            refreshDrawableState()
        }
    var aspectRatioHeight = 0
        set(value) {
            field = value
            refreshDrawableState()
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,

        ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.FixedAspectRatioFrameLayout,

            )
        // XML defaults are 4:3, also used by the one-argument constructor.
        aspectRatioWidth =
            a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4)
        aspectRatioHeight =
            a.getInt(
                R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight,
                3)
        a.recycle()
        // Clips children to the view's outline, so a shaped background also trims the content
        // drawn inside it.
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Example at 4:3 with an offered width of 400: 400 * 3 / 4 = 300.
        val widthCalcHeight = width * aspectRatioHeight / aspectRatioWidth

        // With an offered height of 500, or a height size of 0, 300 fits and becomes the height.
        // With an offered height of 200 it does not fit, so the width becomes 200 * 4 / 3 = 266.
        if (height <= 0 || widthCalcHeight <= height) {
            height = widthCalcHeight
        } else if (height > 0 && widthCalcHeight > height) {
            width = height * aspectRatioWidth / aspectRatioHeight
        }

        // Both sizes go down as EXACTLY, whatever the parent's modes were, so children are
        // measured against the fitted box.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

}
