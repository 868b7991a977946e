/*
 * Collects the key/value pairs of one cmd. Putting a key a second time replaces its value but
 * keeps its first position. build hands out the live map, not a copy.
 */
package net;

import java.util.LinkedHashMap;

/**
 * Builds the params object of one cmd, in insertion order.
 */
public class RequestBuilder {
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public RequestBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Skips the put when condition is false, so a chain can add optional keys without breaking.
     */
    public RequestBuilder putIf(boolean condition, String key, Object value) {
        if (condition) {
            params.put(key, value);
        }
        return this;
    }

    public LinkedHashMap<String, Object> build() {
        return params;
    }
}
