package types.infer;

/**
 * Bound subtype with no members, taken by InferenceContext.getSubtypeResult.
 */
public interface SubtypeBound extends Bound {

}
