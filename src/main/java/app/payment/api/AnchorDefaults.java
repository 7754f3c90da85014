package app.payment.api;

import types.Enums;

public final class AnchorDefaults {

    public static final int[] VALUES;

    static {
        // switch table sized by the enum constants, the first constant maps to branch 1
        final int[] values = new int[Enums.values(1).length];
        // All other entries stay 0, Java's default for int arrays.
        values[0] = 1;
        VALUES = values;
    }
}
