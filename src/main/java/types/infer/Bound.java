package types.infer;

/**
 * Bound is a TypeNode subtype declaring no members of its own.
 */
public interface Bound extends TypeNode {

}
