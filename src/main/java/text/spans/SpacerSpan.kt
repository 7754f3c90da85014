/*
 * Reserves an empty box in text that is width pixels wide and height pixels tall, with descent
 * pixels of it below the baseline. getSize enlarges the line metrics to fit the box, and draw
 * paints nothing.
 */
package text.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class SpacerSpan(
  private val descent: Float,
  private val width: Int,
  private val height: Int
) : ReplacementSpan() {
  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fmi: Paint.FontMetricsInt?
  ): Int {
    // Before API 28, reset the metrics for a span at the start of the text
    if (fmi != null) {
      if (start == 0) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
          fmi.top = 0
          fmi.ascent = 0
          fmi.bottom = 0
          fmi.descent = 0
          fmi.leading = 0
        }
      }

      // With height 20 and descent 4.5, the box needs 15.5 above the baseline, which rounds up to
      // an ascent of at most -16, and 5 below it.
      val top = -ceil(height - descent).toInt()
      fmi.ascent = min(top, fmi.ascent)
      fmi.top = min(top, fmi.top)

      val bottom = ceil(descent).toInt()
      fmi.descent = max(bottom, fmi.descent)
      fmi.bottom = max(bottom, fmi.bottom)

      fmi.leading = fmi.descent - fmi.ascent
    }
    // The width is returned whatever range of text the span covers.
    return width
  }

  // Nothing is drawn; the span only takes up space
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
  }
}
