/*
 * Draws a bitmap inline in text as a replacement span whose bottom sits verticalOffset pixels
 * below the baseline. getSize widens the line's font metrics so the whole image fits and reports
 * the drawable's right bound as the span width. draw then shifts the canvas by the same geometry
 * before painting.
 */
package text.spans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.style.ReplacementSpan
import assertions.ErrorReporter
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class InlineBitmapSpan(
  context: Context,
  bitmap: Bitmap,
  private val verticalOffset: Float,
  width: Int,
  height: Int,
  colorFilter: Int?,
  tintMode: PorterDuff.Mode
) : ReplacementSpan() {
  /**
   * The line position to which this span is anchored.
   */
  private val anchorPoint = AnchorPoint.BASELINE

  /**
   * The bounds fix the drawn size at width by height, whatever the bitmap's own size; the color
   * filter is applied only when a color is given, blended with tintMode.
   */
  private val drawable = BitmapDrawable(context.resources, bitmap).apply {
    setBounds(0, 0, width, height)
    if (colorFilter != null) {
      setColorFilter(PorterDuffColorFilter(colorFilter, tintMode))
    }
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fontMetricsInt: Paint.FontMetricsInt?
  ): Int {
    // Before API 28, reset the metrics for a span at the start of the text
    if (fontMetricsInt != null) {
      if (start == 0) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          fontMetricsInt.top = 0
          fontMetricsInt.ascent = 0
          fontMetricsInt.bottom = 0
          fontMetricsInt.descent = 0
          fontMetricsInt.leading = 0
        }
      }

      // The drawable is expected to start at the top of its bounds
      val boundsTop = drawable.bounds.top.toLong()
      // The metric math below assumes the drawable's top bound is zero, so any other value is
      // reported.
      if (boundsTop != 0L) {
        ErrorReporter.reportNotEqual(boundsTop, null, 0L)
      }

      val top = when (anchorPoint) {
        AnchorPoint.BASELINE -> drawable.bounds.bottom - verticalOffset
        AnchorPoint.BOTTOM -> drawable.bounds.bottom - verticalOffset - fontMetricsInt.bottom
      }

      val bottom = when (anchorPoint) {
        AnchorPoint.BASELINE -> ceil(verticalOffset).toInt()
        AnchorPoint.BOTTOM -> fontMetricsInt.bottom
      }

      // With height 20 and verticalOffset 4.5, top is 15.5, so ascent and top become at most -16,
      // and descent and bottom at least 5.
      val topWhole = -ceil(top).toInt()

      fontMetricsInt.ascent = min(topWhole, fontMetricsInt.ascent)
      fontMetricsInt.top = min(topWhole, fontMetricsInt.top)
      fontMetricsInt.descent = max(bottom, fontMetricsInt.descent)
      fontMetricsInt.bottom = max(bottom, fontMetricsInt.bottom)
      // In the example above, leading becomes 21 when the image's metrics exceed the font's own.
      fontMetricsInt.leading = fontMetricsInt.descent - fontMetricsInt.ascent
    }

    return drawable.bounds.right
  }

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
    // Saving and restoring keeps this translation from affecting anything drawn later on the
    // canvas.
    canvas.save()

    val baseline = when (anchorPoint) {
      AnchorPoint.BASELINE -> y
      AnchorPoint.BOTTOM -> bottom
    }

    // Moving by the baseline, minus the drawable's height, plus the offset places the image from
    // 84.5 to 104.5 when y is 100, height is 20 and the offset is 4.5.
    val translateY = baseline - drawable.bounds.bottom + verticalOffset
    canvas.translate(x, translateY)

    drawable.draw(canvas)

    canvas.restore()
  }

  /** Line position the bitmap is aligned to. */
  private enum class AnchorPoint {
    BASELINE,
    BOTTOM
  }
}
