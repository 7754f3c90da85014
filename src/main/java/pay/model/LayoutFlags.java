/*
 * Static int table sized by AnchorTypes.values(1), with entry 0 set to 1 and the rest 0; an empty
 * source array makes initialisation throw.
 */
package pay.model;

import enums.AnchorTypes;

public final class LayoutFlags {
    public static final int[] values;

    static {
        // Lookup table indexed by ordinal.
        int[] result = new int[AnchorTypes.values(1).length];
        result[0] = 1;
        values = result;
    }
}
