/*
 * Applies one letter spacing, in ems, to both measuring and drawing, so laid-out widths match the
 * rendered glyphs.
 */
package text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class LetterSpacingSpan(
  private val letterSpacing: Float
) : MetricAffectingSpan() {

  override fun updateDrawState(paint: TextPaint) {
    paint.letterSpacing = letterSpacing
  }

  override fun updateMeasureState(paint: TextPaint) {
    paint.letterSpacing = letterSpacing
  }
}
