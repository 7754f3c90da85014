/*
 * Builds analytics events: create takes an event name, stores a numeric id and that name in an
 * ordered parameter map, and wraps both in an Event. The id comes from the shared static counter
 * on EventIds, whose sequence every call advances.
 */
package app.payment.api;

import java.util.LinkedHashMap;

import analytics.Event;
import analytics.EventCounter;
import analytics.EventIds;
import analytics.EventParams;
import app.async.JsonElement;
import support.Provider;
import text.TextKt;
import app.util3.CommonUtils;

public final class EventTracker {

    static {
        new EventFactory();
    }

    public static final Provider CACHE = new Provider(18);
    public static final TextKt FALLBACK = new TextKt();

    public static final class EventFactory {

        public static Event create(String name) {
            final LinkedHashMap<String, JsonElement> values = new LinkedHashMap<>();
            final EventParams tracking = new EventParams(values);

            final EventCounter id = EventIds.counter;
            final long current = id.sequence;

            // each event gets the next id, offset by the counter's clock
            id.sequence = CommonUtils.toInt64(1) + current;
            // Here the key is the second argument, whereas putString below takes the key first.
            tracking.putLong(id.clock.now() + id.sequence, "eventus_id");
            tracking.putString("event_name", name);

            return new Event(name, tracking);
        }
    }
}
