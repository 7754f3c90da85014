/*
 * Holds a static Paint and an untyped LinkedHashMap, shared by all callers, plus CacheKey, a key
 * built from a float array and a size.
 */
package app.di;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public final class TextMeasureCache {
  public static final Paint paint = new Paint();
  public static final LinkedHashMap cache = new LinkedHashMap();

  public static final class CacheKey {
    public CacheKey(float[] values, float size) {
      this.values = values ;
      this.size = size ;
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof CacheKey)) {
        return false;
      } else {
        CacheKey key = (CacheKey)other;
        // Compares array contents, as hashCode does, so equal arrays match. The array is not
        // copied, so mutating it after insertion breaks lookup.
        return size == key.size && java.util.Arrays.equals(values, key.values);
      }
    }

    @Override
    public int hashCode() {
      return ((java.util.Arrays.hashCode(values) * 31) + java.lang.Float.floatToIntBits(size));
    }

    public final float[] values;
    public final float size;
  }
}
