// Stand-in for the Braze SDK's BrazeProperties (not served): the properties of a custom event.
package com.braze.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrazeProperties {
    public static Object c() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d(String p0) { return null; }
    private final Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * Takes any key and value here; the SDK drops invalid ones.
     */
    public BrazeProperties addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() { return properties; }

    public int getSize() { return properties.size(); }
}
