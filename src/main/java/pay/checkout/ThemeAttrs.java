/*
 * Exposes one shared two-element int array; a write to it changes it for every reader.
 */
package pay.checkout;

public final class ThemeAttrs {
    public static final int[] attrs = {2130970002, 2130970003};
}
