/*
 * Wraps a string-to-string map, kept as the LinkedHashMap passed in, so insertion order is
 * preserved.
 */
package app.payment.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamsHolder {

    public final Map<String, String> params;

    public ParamsHolder(LinkedHashMap<String, String> params) {
        this.params = params;
    }
}
