/*
 * Copies a CardPaymentBase's label, x and y lists into arrays and allocates a zeroed counts array,
 * with index starting at 0.
 */
package ads;

import java.util.List;

public final class SeriesData {
	public final String[] labels;

	public final int[] counts;

	public final double[] xValues;

	public final double[] yValues;

	public int index;


	public SeriesData(CardPaymentBase option_list) {
		final List<?> double_list = (List<?>) option_list.xValues;
		final int size = double_list.size();

		// Sized from the x list: with more labels, toArray returns a larger array; with fewer, the
		// tail stays null.
		this.labels = ((List<String>) option_list.labels).toArray(new String[size]);

		this.xValues = new double[double_list.size()];
		for (int i = 0; i < this.xValues.length; i++) {
			this.xValues[i] = ((double) double_list.get(i));
		}

		final List<?> y_data = (List<?>) option_list.yValues;
		this.yValues = new double[y_data.size()];
		for (int i = 0; i < this.yValues.length; i++) {
			this.yValues[i] = ((double) y_data.get(i));
		}
		this.counts = new int[size];
		this.index = 0;
	}
}
