// Stand-in for the Braze SDK's BrazeProperties (not served): the properties of a custom event.
package com.braze.models.outgoing;

import java.util.LinkedHashMap;
import java.util.Map;

public class BrazeProperties {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public BrazeProperties addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, Object> getProperties() { return properties; }

    public int getSize() { return properties.size(); }
}
