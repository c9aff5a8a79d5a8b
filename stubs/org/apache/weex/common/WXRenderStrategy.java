// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// how a page is rendered.
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}
