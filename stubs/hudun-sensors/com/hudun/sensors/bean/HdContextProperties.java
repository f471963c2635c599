// Stand-in for the vendor's Sensors event properties (com.hudun.sensors, not served).
package com.hudun.sensors.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class HdContextProperties {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /** A property of the named kind, sent only with the given events. */
    public void setProperty(ContextProperty property, java.util.Vector<HdEvent> events, Object value) {
        properties.put(property.name() + events, value);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
