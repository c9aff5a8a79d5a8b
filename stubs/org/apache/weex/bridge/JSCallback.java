// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// a callback into script that the app's modules answer through.
package org.apache.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
