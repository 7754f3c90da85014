/*
 * Wraps a single mutable android.graphics.Rect, starting at all-zero coordinates.
 */
package app.di;

import android.graphics.Rect;

public final class RectHolder {
  public final Rect rect = new Rect();
}
