/*
 * Holds a zero int constant, assigned once in a static initializer block.
 */
package auth.safetynet;

public final class DefaultValues {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
