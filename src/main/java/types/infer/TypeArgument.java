package types.infer;

/**
 * Typed subtype with no members, taken by InferenceContext.resolveClass.
 */
public interface TypeArgument extends Typed {

}
