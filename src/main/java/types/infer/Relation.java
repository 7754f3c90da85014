package types.infer;

/**
 * Relation between two bounds.
 *
 * @see InferenceContext
 */
public interface Relation {

	/**
	 * @param bound1 a bound
	 * @param bound2 another bound
	 * @return {@code true} if the bounds are related.
	 */
	boolean isRelated(Bound bound1, Bound bound2);
}
