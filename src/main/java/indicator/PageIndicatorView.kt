/*
 * Draws a row of page indicator items for a ViewPager2. setStyle builds a painter and a positioner
 * from the style, wraps both in IndicatorParams and runs updateParams, which reads the pager's
 * item count and current item. The page callback writes the selected position and offset into the
 * same params and invalidates. onDraw then reads the visible range from params and each item's
 * size, color and border from the positioner. onMeasure sizes the view from the style and writes
 * the inner size back into params.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import indicator2.IndicatorPositioner
import indicator2.LeftIndicatorPositioner
import indicator2.CenterIndicatorPositioner
import indicator2.RightIndicatorPositioner
import app.render.Painter
import render.RoundPainter
import render.SquarePainter

internal open class PageIndicatorView(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
  /**
   * Both callbacks update params in one order: selection fields, then the positioner, then the
   * visible range, then invalidate. Before setStyle has set params, they do nothing.
   */
  private val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
      if (params != null) {
        params!!.selectedPosition = position
        params!!.selectedOffset = 0.0f
        params!!.positioner.onPageSelected(position)
        params!!.updateVisibleItems(position, 0.0f)
        invalidate()
      }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
      if (params != null) {
        var offset = offset
        // Offset is clamped to 0..1, so -0.02 becomes 0 and 1.05 becomes 1.
        if (offset < 0.0f) {
          offset = 0.0f
        } else if (offset > 1.0f) {
          offset = 1.0f
        }
        params!!.selectedPosition = position
        params!!.selectedOffset = offset
        params!!.positioner.onPageScrolled(position, offset)
        params!!.updateVisibleItems(position, offset)
        invalidate()
      }
    }
  }

  private var pager: ViewPager2? = null
  private var style: IndicatorStyle? = null
  private var params: IndicatorParams? = null

  /**
   * Does nothing until a pager is set. Without an adapter, the item count and startX keep their
   * old values, but the selection still resets to the pager's current item with offset 0.
   */
  fun updateParams(params: IndicatorParams) {
    if (pager != null) {
      val adapter = pager!!.adapter
      val positioner: IndicatorPositioner = params.positioner
      if (adapter != null) {
        params.itemsCount = adapter.itemCount
        positioner.setItemsCount(params.itemsCount)
        params.calculateMaxVisibleItems()
        // Centers the visible window: viewport 200, spacing 20 and 5 visible items give (200 - 80)
        // / 2 = 60, so the centers fall at 60, 80, ..., 140.
        params.startX = (params.viewportWidth - params.spaceBetweenCenters * (params.maxVisibleItems - 1)) / 2.0f
        params.centerY = params.viewportHeight / 2.0f
      }
      val position = pager!!.currentItem
      params.selectedPosition = position
      params.selectedOffset = 0.0f
      positioner.onPageSelected(position)
      params.updateVisibleItems(position, 0.0f)
      invalidate()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
    if (params != null) {
      val first = params!!.startIndex
      val last = params!!.endIndex
      val positioner = params!!.positioner
      var i = first
      while (i <= last) {
        // Center x of item i: with spacing 20, startX 60 and offsetX 40, item 3 sits at 60 + 60 -
        // 40 = 80. An item whose center falls outside 0..viewportWidth is skipped, but the loop
        // goes on.
        val position = params!!.spaceBetweenCenters * i + params!!.startX - params!!.offsetX
        if (position in 0f..params!!.viewportWidth.toFloat()) {
          var currPainter = positioner.getItemSizeAt(i)
          // Scale widens only ShapePainter sizes and keeps their height and corner radius. A new
          // ShapePainter is built so the object from getItemSizeAt keeps its width, and the scaled
          // width goes back through overrideItemWidth.
          if (params!!.scale != 1.0f) {
            if (currPainter is ItemSize.ShapePainter) {
              currPainter = ItemSize.ShapePainter(
                currPainter.itemWidth * params!!.scale,
                currPainter.itemHeight,
                currPainter.cornerRadius
              )
              positioner.overrideItemWidth(currPainter.itemWidth)
            }
          }
          // Элементы у краёв уменьшаются вплоть до минимального размера
          if (params!!.itemsCount > params!!.maxVisibleItems) {
            // Shrinking applies only when not every item fits. The first and last items use half
            // the inactive width as threshold, and all others use 1.3 spacings, so spacing 20
            // gives 26.
            val maxRadius = params!!.style.inactiveShape.itemSize.width / 2
            val isEdgeItem = (i == 0 || i == params!!.itemsCount - 1)
            val threshold = if (isEdgeItem) maxRadius else params!!.spaceBetweenCenters * 1.3f
            val length = params!!.viewportWidth.toFloat()
            val minShape = params!!.style.minimumShape
            if (position < threshold) {
              // Size scales with the distance to the left edge: width 10 at x 13 with threshold 26
              // gives 10 * 13 / 26 = 5. At or below the minimum width, the minimum shape's size is
              // used instead.
              val factor = currPainter.width * position / threshold
              if (factor <= minShape.itemSize.width) {
                currPainter = minShape.itemSize
              } else if (factor < currPainter.width) {
                if (currPainter is ItemSize.ShapePainter) {
                  val shape: ItemSize.ShapePainter = currPainter
                  shape.itemWidth = factor
                  shape.itemHeight = shape.itemHeight * position / threshold
                } else if (currPainter is ItemSize.ScalePainter) {
                  val shape: ItemSize.ScalePainter = currPainter
                  shape.radius = factor
                }
              }
            } else if (position > length - threshold) {
              // Same rule measured from the right edge: with viewport 200, an item at x 190 is 10
              // away, giving width * 10 / 26.
              val distance = -position + length
              val factor = currPainter.width * distance / threshold
              if (factor <= minShape.itemSize.width) {
                currPainter = minShape.itemSize
              } else if (factor < currPainter.width) {
                if (currPainter is ItemSize.ShapePainter) {
                  val shape: ItemSize.ShapePainter = currPainter
                  shape.itemWidth = factor
                  shape.itemHeight = shape.itemHeight * distance / threshold
                } else if (currPainter is ItemSize.ScalePainter) {
                  val shape: ItemSize.ScalePainter = currPainter
                  shape.radius = factor
                }
              }
            }
          }
          params!!.painter.draw(
            canvas,
            position,
            params!!.centerY,
            currPainter,
            positioner.getColorAt(i),
            positioner.getBorderWidthAt(i),
            positioner.getBorderColorAt(i)
          )
        }
        if (i == last) {
          break
        }
        i++
      }
      // The selected item is drawn after the row, on top of it, at the x of selectedPosition. A
      // null rect from the positioner draws nothing.
      val selected = params!!.selectedPosition
      val position = params!!.spaceBetweenCenters * selected + params!!.startX - params!!.offsetX
      val rect = positioner.getSelectedItemRect(position, params!!.centerY)
      if (rect != null) {
        params!!.painter.drawSelected(canvas, rect)
      }
    }
  }

  /**
   * Height is the active item height plus vertical padding, e.g. 8 + 4 + 4 = 16. AT_MOST caps it
   * (a limit of 12 gives 12), EXACTLY takes the given size, and other modes keep 16.
   */
  override fun onMeasure(widthSpec: Int, heightSpec: Int) {
    var w: Int
    var h: Int
    val hMode = MeasureSpec.getMode(heightSpec)
    val hSize = MeasureSpec.getSize(heightSpec)
    h = ((style?.activeShape?.itemSize?.height ?: 0f) + paddingTop + paddingBottom).toInt()
    when (hMode) {
      MeasureSpec.AT_MOST -> {
        h = Math.min(h, hSize)
      }

      MeasureSpec.EXACTLY -> {
        h = hSize
      }

      else -> {

      }
    }
    val wMode = MeasureSpec.getMode(widthSpec)
    val wSize = MeasureSpec.getSize(widthSpec)
    val pSize = style?.activeShape?.itemSize?.width ?: 0f
    // Fill needs spacing times item count plus one active width, e.g. 20 * 5 + 10 = 110 plus
    // horizontal padding, and the count is 0 without a pager. Stretch always ends with the offered
    // width, and no placement uses one item's width.
    val contentWidth: Int = when (val placement = style?.itemsPlacement) {
      is ItemsPlacement.Fill -> {
        (placement.spaceBetweenCenters * (pager?.adapter?.itemCount ?: 0) + pSize).toInt() + paddingLeft + paddingRight
      }

      is ItemsPlacement.Stretch -> {
        wSize
      }

      null -> {
        pSize.toInt() + paddingLeft + paddingRight
      }
    }
    w = contentWidth
    when (wMode) {
      MeasureSpec.AT_MOST -> {
        w = Math.min(w, wSize)
      }

      MeasureSpec.EXACTLY -> {
        w = wSize
      }

      else -> {

      }
    }
    setMeasuredDimension(w, h)
    if (params != null) {
      // The size without padding goes into params, so onDraw's edge checks use the same width as
      // the drawable area inside the padding.
      params!!.setViewportSize(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
    }
  }

  fun setStyle(style: IndicatorStyle) {
    this.style = style
    val painter: Painter =
      when (style.activeShape) {
        is ItemStyle.Round -> RoundPainter(style)
        is ItemStyle.Square -> SquarePainter(style)
      }
    val positioner: IndicatorPositioner =
      when (style.type) {
        Type.LEFT -> {
          LeftIndicatorPositioner(style)
        }

        Type.CENTER -> {
          CenterIndicatorPositioner(style)
        }

        Type.RIGHT -> {
          RightIndicatorPositioner(style)
        }
      }
    val params = IndicatorParams(style, painter, positioner)
    // Uses the last measured size, which is zero before the first layout. The requestLayout below
    // lets onMeasure set the viewport again for the new style.
    params.setViewportSize(measuredWidth - paddingLeft - paddingRight, measuredHeight - paddingTop - paddingBottom, )
    updateParams(params)
    this.params = params
    requestLayout()
  }
}
