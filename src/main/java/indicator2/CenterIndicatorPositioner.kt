/*
 * Computes the selected-indicator rectangle, which stretches toward the next item while a page
 * scroll is in progress and then pulls in its trailing edge. setOffset, setRadius and
 * setOverrideWidth only store state that getRect reads later, so they must be called before
 * getRect for the current frame. The style getters ignore the position and always return
 * selected-item values.
 */
package indicator2

import android.graphics.RectF
import indicator.IndicatorStyle
import indicator.ItemSize
import indicator.ItemStyle

internal class CenterIndicatorPositioner(private val styleParams: IndicatorStyle) :
    IndicatorPositioner {

    private var offset: Float = 0f
    private var radius: Float = 0f

    override fun getSelectedColor(position: Int): Int {
        // A selected style that is not an ItemStyleVariant yields color 0 here and scale 0f in
        // getScale.
        return (styleParams.selectedItemStyle as? ItemStyle.ItemStyleVariant)?.color ?: 0
    }

    override fun getScale(position: Int): Float {
        return (styleParams.selectedItemStyle as? ItemStyle.ItemStyleVariant)?.scale ?: 0f
    }

    override fun getItemWidth(position: Int): Int {
        return styleParams.selectedItemStyle.width
    }

    override fun getItemSize(position: Int): ItemSize {
        return styleParams.selectedItemStyle.size
    }

    override fun setOffset(position: Int, offset: Float) {
        this.offset = offset
    }

    override fun onPageSelected(position: Int) {}

    override fun onScrollEnd(position: Int) {}

    override fun setRadius(radius: Float) {
        this.radius = radius
    }

    private var overrideWidth = 0f
    /**
     * getRect overwrites and returns this single instance, so a caller that keeps the result sees
     * it change on the next call.
     */
    private val rect = RectF()
    override fun setOverrideWidth(overrideWidth: Float) {
        this.overrideWidth = overrideWidth
    }

    override fun getRect(x: Float, y: Float): RectF {
        // A zero override width falls back to the normal item width
        val dynamicWidth = if (overrideWidth == 0f) {
            styleParams.normalItemStyle.size.width
        } else {
            overrideWidth
        }

        rect.top = y - styleParams.normalItemStyle.size.height / 2f

        // The right edge moves during the first half of the offset, the left edge during the second
        val moveInner = offset * 2f * radius
        val radiusRight = if (moveInner > radius) radius else moveInner
        // With radius 10 and offset 0.25, the right edge shifts by 5 and the left by 0. At offset
        // 0.75 the right edge is clamped to 10 and the left shifts by 5.
        val radiusLeft = (offset - 0.5f) * radius * 2f

        rect.right = x + radiusRight + dynamicWidth / 2f
        rect.bottom = y + styleParams.normalItemStyle.size.height / 2f

        rect.left = x + (if (radiusLeft < 0) 0f else radiusLeft) - dynamicWidth / 2f

        return rect
    }


}
