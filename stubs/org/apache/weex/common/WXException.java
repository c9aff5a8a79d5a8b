// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the checked exception registration may throw.
package org.apache.weex.common;

public class WXException extends Exception {
    public WXException(String message) {
        super(message);
    }
}
