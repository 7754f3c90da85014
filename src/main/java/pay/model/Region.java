/*
 * Two regions, each holding the same-named app.payment.api.Region constant in service.
 */
package pay.model;

import exceptions.IllegalAnchorException;

public enum Region {

    RU(app.payment.api.Region.RU),
    US(app.payment.api.Region.US);

    public final app.payment.api.Region service;

    Region(app.payment.api.Region service) {
        this.service = service;
    }

    /**
     * Chooses text by ordinal: 0 (RU) gives "ru" and 1 (US) gives "us"; any other ordinal throws
     * IllegalAnchorException.
     */
    @Override
    public final String toString() {
        String result;
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalAnchorException();
            }
            result = "us";
        } else {
            result = "ru";
        }
        return result;
    }
}
