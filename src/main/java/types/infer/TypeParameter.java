package types.infer;

/**
 * Typed subtype with no members, taken by InferenceContext.resolveProperType.
 */
public interface TypeParameter extends Typed {

}
