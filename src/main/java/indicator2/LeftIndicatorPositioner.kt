/*
 * Computes the selected-indicator rectangle as a box of fixed width that slides right by radius
 * times the scroll offset. The setters store the offset, radius and override width that getRect
 * reads. getRect reuses one RectF and overwrites it on each call, and the style getters return
 * selected-item values whatever the position.
 */
package indicator2

import android.graphics.RectF
import indicator.IndicatorStyle
import indicator.ItemSize
import indicator.ItemStyle

internal class LeftIndicatorPositioner(private val styleParams: IndicatorStyle) :
    IndicatorPositioner {

    private var offset: Float = 0f
    private var radius: Float = 0f

    override fun getSelectedColor(position: Int): Int {
        // A selected style that is not an ItemStyleVariant gives color 0 here and scale 0f in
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

    /**
     * This one instance is mutated and returned by every getRect call.
     */
    private val rect = RectF()

    private var overrideWidth = 0f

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
        val halfWidth = dynamicWidth / 2f
        // With radius 10 and offset 0.4, the shift is 4, so the box spans x + 4 ± halfWidth.
        val offsetIn = radius * offset

        // The shift is clamped to the range [0, radius]
        rect.left = x + (if (offsetIn < 0) 0f else offsetIn) - halfWidth
        rect.top = y - styleParams.normalItemStyle.size.height / 2f

        rect.right = x + (if (offsetIn > radius) radius else offsetIn) + halfWidth
        rect.bottom = y + styleParams.normalItemStyle.size.height / 2f

        return rect
    }
}
