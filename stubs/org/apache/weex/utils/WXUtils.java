// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// its value helpers.
package org.apache.weex.utils;

public class WXUtils {
    public static Boolean getBoolean(Object value, Boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String s = value.toString().trim();
        if ("true".equalsIgnoreCase(s)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(s)) {
            return Boolean.FALSE;
        }
        return defaultValue;
    }
}
