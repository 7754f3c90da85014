package types.infer;

/**
 * Three bound kinds, returned by InferenceContext.getBoundKind for incorporation bounds.
 */
public enum BoundKind {

	FOR_SUBTYPING,

	FOR_INCORPORATION,

	FROM_EXPRESSION;

	private BoundKind() {
	}
}
