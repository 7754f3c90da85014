/*
 * Drawing contract on an Android Canvas: drawPage draws item index of itemCount with positions,
 * size and offset; drawBackground draws within a RectF.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import indicator.ItemSize;

public interface Painter {
    void drawPage(Canvas canvas, float start, float center, ItemSize itemSize, int index,
                  float offset, int itemCount);
    void drawBackground(Canvas canvas, RectF itemArea);
}
