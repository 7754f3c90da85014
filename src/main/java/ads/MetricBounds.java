/*
 * Immutable value object holding a named metric's bounds, percent and count, with value-based
 * equality, hashing and a labelled string form.
 */
package ads;

import java.util.Arrays;

import common.ObjectUtils;

public final class MetricBounds {
	public final String name;

	public final double minBound;

	public final double maxBound;

	public final int count;

  public final double percent;

	public MetricBounds(final String name, final double minBound, final double maxBound, final double percent, final int count) {
    super();
    this.name = name;
    this.minBound = minBound;
    this.maxBound = maxBound;
    this.percent = percent;
    this.count = count;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof MetricBounds)) {
      return false;
    }
    else {
      final MetricBounds other = (MetricBounds) obj;
      // Bounds are compared with ==, so 0.0 equals -0.0 and NaN never matches, while percent uses
      // Double.compare, where NaN equals NaN and 0.0 differs from -0.0.
      return ObjectUtils.equal(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0;
    }
  }

  @Override
  public int hashCode() {
	  // Combines all five fields through Arrays.hashCode, boxing each primitive.
	  return Arrays.hashCode(new Object[]{this.name, this.maxBound, this.minBound, this.percent, this.count});
	}

	@Override
	public String toString() {
		ObjectUtils.ToStringHelper helper = new ObjectUtils.ToStringHelper(this);
		helper.add(this.name, "name");
		helper.add(this.minBound, "minBound");
		helper.add(this.maxBound, "maxBound");
		helper.add(this.percent, "percent");
		helper.add(this.count, "count");
		return helper.toString();
	}
}
