/*
 * Collects string key/value pairs through chained put calls. build hands back the same backing map
 * rather than a copy, so later puts change maps already built.
 */
package app.core.analytics;

import java.util.HashMap;

public class EventBuilder {
    private final HashMap<String, Object> params = new HashMap<>();

    private EventBuilder() {
    }

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HashMap<String, Object> build() {
        return params;
    }
}
