// Stand-in for the vendor's Sensors report address holder (com.hudun.sensors, not served).
package com.hudun.sensors;

public final class UrlManager {
    private UrlManager() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public UrlManager build() {
            return new UrlManager();
        }
    }
}
